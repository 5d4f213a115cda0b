// Stand-in for Facebook Audience Network's interstitial: there is no ad service here, so it never loads.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }

    /**
     * This always returns false because loadAd does nothing, while the real SDK returns true once
     * an ad has loaded.
     */
    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
