/*
 * Holds the category list screen's back button and the binding of its embedded content, finding
 * both by id under the given root once, at construction.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

/** Binding of activity_category_list, as the data binding build would generate it. */
public class ActivityCategoryListBinding extends ViewDataBinding {
    public final Button ibBack;
    public final ContentCategoryListBinding contentCategoryList;

    public ActivityCategoryListBinding(View root) {
        super(root);
        ibBack = root.findViewById(R.id.ibBack);
        // The nested binding gets the contentCategoryList sub-view and searches only inside it for
        // its own ids.
        contentCategoryList = new ContentCategoryListBinding(root.findViewById(R.id.contentCategoryList));
    }
}
