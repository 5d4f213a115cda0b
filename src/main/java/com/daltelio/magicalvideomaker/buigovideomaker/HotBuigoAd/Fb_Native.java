/*
 * A stateless singleton. NativeAds creates a new NativeAd on each call and reports through the
 * callback either the rendered view once the ad loads or the error message.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd;

import android.app.Activity;
import android.view.View;

import com.facebook.ads.NativeAd;

/**
 * Loads an Audience Network native ad and hands its view to the caller.
 */
public class Fb_Native {
    private static Fb_Native instance;

    public static Fb_Native getInstance() {
        if (instance == null) {
            instance = new Fb_Native();
        }
        return instance;
    }

    public interface MyCallback {
        void callbackCallSuccess(View View);

        void callbackCallClose();

        void callbackCallFail(String msg);
    }

    public void NativeAds(Activity activity, int count, String placementId, final MyCallback myCallback) {
        new NativeAd(activity, placementId).loadAd(new NativeAd.NativeAdListener() {
            @Override
            public void onAdLoaded(NativeAd ad) {
                // render produces the view that the caller adds to its own layout.
                myCallback.callbackCallSuccess(ad.render());
            }

            @Override
            public void onError(NativeAd ad, String errorMessage) {
                // The message goes to the caller unchanged; nothing here retries or logs.
                myCallback.callbackCallFail(errorMessage);
            }
        });
    }
}
