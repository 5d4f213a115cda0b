/*
 * Holds the views of activity_category_data, each looked up by id once in the constructor so the
 * screen reads fields instead of calling findViewById. The four layouts and four texts are the
 * screen's sort choices.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

/** Binding of activity_category_data, as the data binding build would generate it. */
public class ActivityCategoryDataBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TextView textTitle;
    public final Button ibBack;
    public final Button ibFilter;
    public final LinearLayout layoutRandom;
    public final LinearLayout layoutPopular;
    public final LinearLayout layoutLatest;
    public final LinearLayout layoutOldest;
    /**
     * The text views of the four sort choices, in the same order as the layouts above.
     */
    public final TextView tvrandom;
    public final TextView tvpopular;
    public final TextView tvlatest;
    public final TextView tvold;
    public final ContentCategoryDataBinding contentCategoryData;

    /**
     * findViewById returns null for an id not found under root, so every id here must exist in the
     * layout.
     */
    public ActivityCategoryDataBinding(View root) {
        super(root);
        toolbar = root.findViewById(R.id.toolbar);
        textTitle = root.findViewById(R.id.textTitle);
        ibBack = root.findViewById(R.id.ibBack);
        ibFilter = root.findViewById(R.id.ibFilter);
        layoutRandom = root.findViewById(R.id.layoutRandom);
        layoutPopular = root.findViewById(R.id.layoutPopular);
        layoutLatest = root.findViewById(R.id.layoutLatest);
        layoutOldest = root.findViewById(R.id.layoutOldest);
        tvrandom = root.findViewById(R.id.tvrandom);
        tvpopular = root.findViewById(R.id.tvpopular);
        tvlatest = root.findViewById(R.id.tvlatest);
        tvold = root.findViewById(R.id.tvold);
        // The view with id contentCategoryData becomes the root of a nested binding, which looks
        // up the views under it.
        contentCategoryData = new ContentCategoryDataBinding(root.findViewById(R.id.contentCategoryData));
    }
}
