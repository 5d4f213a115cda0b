/*
 * Holds the no-connection panel's container and try-again button, found by id under the panel root
 * that ContentCategoryDataBinding passes in from its layoutNoInternet view.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

/** Binding of layout_no_internet, as the data binding build would generate it. */
public class LayoutNoInternetBinding extends ViewDataBinding {
    public final LinearLayout layoutTryAgain;
    public final Button btnTryAgain;

    public LayoutNoInternetBinding(View root) {
        super(root);
        layoutTryAgain = root.findViewById(R.id.layoutTryAgain);
        btnTryAgain = root.findViewById(R.id.btnTryAgain);
    }
}
