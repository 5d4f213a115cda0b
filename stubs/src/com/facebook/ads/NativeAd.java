// Stand-in for Facebook Audience Network's native ad: there is no ad service here, so every load
// ends in the listener's onError with "No fill".
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAd {
    public interface NativeAdListener {
        void onAdLoaded(NativeAd ad);

        void onError(NativeAd ad, String errorMessage);
    }

    private final Context context;

    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void loadAd(NativeAdListener listener) {
        // The load fails at once, inside loadAd, while the real SDK reports a failure later and as
        // an AdError.
        listener.onError(this, "No fill");
    }

    /** The view that shows a loaded ad. */
    public View render() {
        return new View(context);
    }
}
