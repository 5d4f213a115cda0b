/*
 * Converts dp to pixels with the system display density, rounded; 8 dp at density 2.75 gives 22.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoConstant;

import android.content.res.Resources;

public class Globals {

    /** dp in pixels on this screen. */
    public static int getDensity(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
