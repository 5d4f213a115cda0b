// Stand-in for AVLoadingIndicatorView: a plain loading indicator, the system's indeterminate progress bar.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    /**
     * Attributes such as indicatorName are ignored, while the library's view draws the named
     * animated indicator.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
