// Stand-in for the mobile ads SDK's AdListener: no registry here serves that SDK and ad services
// are not rebuilt. a() is called when an ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void a() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
