/*
 * Gives the category video screen direct handles to its refresh wrapper, list, progress spinner,
 * no-data text and the nested no-connection panel, each found once by id under the root.
 * TemplatesTest drives these: it triggers the refresh, reads the list and checks which of spinner,
 * text and panel shows after a load.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

/** Binding of content_category_data, as the data binding build would generate it. */
public class ContentCategoryDataBinding extends ViewDataBinding {
    public final SwipeRefreshLayout swipeVideoList;
    public final RecyclerView rvVideoList;
    public final ProgressBar progressVideoList;
    public final TextView textNoData;
    public final LayoutNoInternetBinding layoutNoInternet;

    public ContentCategoryDataBinding(View root) {
        super(root);
        swipeVideoList = root.findViewById(R.id.swipeVideoList);
        rvVideoList = root.findViewById(R.id.rvVideoList);
        progressVideoList = root.findViewById(R.id.progressVideoList);
        textNoData = root.findViewById(R.id.textNoData);
        // The panel's own binding is built from the layoutNoInternet sub-view, so its try-again
        // ids are searched only inside that panel.
        layoutNoInternet = new LayoutNoInternetBinding(root.findViewById(R.id.layoutNoInternet));
    }
}
