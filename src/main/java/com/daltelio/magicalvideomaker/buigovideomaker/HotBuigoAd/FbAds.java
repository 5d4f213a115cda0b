/*
 * A lazily created singleton shared by all screens. Activity_Home fills apiUrl and the two lists,
 * and APIClient and the list screens read them later. getInstance is not synchronised, so callers
 * keep to one thread. Ad state is the single interstitial, which each display call shows if it is
 * ready and then replaces.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd;

import android.app.Activity;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoList;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.VideoCategoryData;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.facebook.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Holds the API address and the template lists that Activity_Home loads, and the Audience Network
 * interstitial that every screen change goes through.
 */
public class FbAds {
    private static FbAds instance;
    /**
     * Null until the config is read; ActivityFunnyShort checks this before it builds a client.
     */
    public String apiUrl;
    public ArrayList<VideoCategoryData> categoryList = new ArrayList<>();
    public ArrayList<ModelVideoList> videoLists = new ArrayList<>();
    /**
     * Holds the ad loaded by the previous call; each call replaces it.
     */
    private InterstitialAd interstitialAd;

    public static FbAds getInstance() {
        if (instance == null) {
            instance = new FbAds();
        }
        return instance;
    }

    public interface MyCallback {
        void callbackCall();
    }

    /**
     * Shows the interstitial when one has loaded and loads the next, then runs the callback.
     */
    public void displayInterstitial(Activity activity, MyCallback myCallback) {
        // The first call finds no ad, and an ad that is still loading is passed over; the callback
        // below runs right after, whether or not an ad was shown.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
        // The application context keeps the next ad from referring to this activity after it
        // finishes.
        interstitialAd = new InterstitialAd(activity.getApplicationContext(), activity.getString(R.string.fb_interstitial));
        interstitialAd.loadAd();
        myCallback.callbackCall();
    }
}
