/*
 * Exposes the category grid's RecyclerView, found once by id under the root;
 * ActivityCategoryListBinding builds this binding from its contentCategoryList child.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

/** Binding of content_category_list, as the data binding build would generate it. */
public class ContentCategoryListBinding extends ViewDataBinding {
    public final RecyclerView rvCategoryList;

    public ContentCategoryListBinding(View root) {
        super(root);
        rvCategoryList = root.findViewById(R.id.rvCategoryList);
    }
}
