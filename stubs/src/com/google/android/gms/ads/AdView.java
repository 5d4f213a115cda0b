// Stand-in for Google Mobile Ads' banner view: there is no ad service here, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * This takes no AdRequest and loads nothing, while the real loadAd takes an AdRequest and
     * fills the banner.
     */
    public void loadAd() {
    }
}
