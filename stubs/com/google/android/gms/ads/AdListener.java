// Stand-in for the mobile ads SDK's AdListener: no registry here serves that SDK and ad services
// are not rebuilt.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
