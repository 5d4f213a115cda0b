/*
 * Keeps the start layout's nativeAdContainer, found once by id under the root passed in; the field
 * is final, so views inflated again need a new binding.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

/** Binding of activity_start, as the data binding build would generate it. */
public class ActivityStartBinding extends ViewDataBinding {
    public final LinearLayout nativeAdContainer;

    public ActivityStartBinding(View root) {
        super(root);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    }
}
