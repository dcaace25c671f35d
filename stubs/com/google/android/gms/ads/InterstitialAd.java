// Stand-in for the mobile ads SDK's InterstitialAd: no registry here serves that SDK and ad
// services are not rebuilt. There is no ad network, so a load succeeds at once and showing
// displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        if (adListener != null) {
            // Called before loadAd returns, unlike the real SDK, which calls back after a network
            // load.
            adListener.onAdLoaded();
        }
    }

    /** Tells whether an ad is loaded and not yet shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad: here nothing is displayed, and the ad is used up. */
    public void show() {
        loaded = false;
    }
}
