/*
 * Lists the video categories received through the intent in a two-column grid. Before display,
 * each category is tagged with a rotating index into ten background drawables. Selecting a
 * category goes through the Facebook interstitial helper, and only its callback opens
 * Activity_FilterVideo with the chosen category.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_CategoryList;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.VideoCategoryData;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.daltelio.magicalvideomaker.buigovideomaker.databinding.ActivityCategoryListBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_CategoryList extends AppCompatActivity implements Adapter_CategoryList.CategorySelectListener {

    /**
     * Static reference to the most recently created instance, set in onCreate and handed to the
     * adapter as its context.
     */
    public static Activity_CategoryList activityCategoryList;
    ActivityCategoryListBinding mBinding;
    Adapter_CategoryList adapterCategoryList;
    ArrayList<VideoCategoryData> categoryList = new ArrayList<>();

    //for pass the drawable
    private static int counter = 0;
    /**
     * Ten background drawables, so valid indices run from 0 to 9.
     */
    private static final List<Integer> drawableList = Arrays.asList(R.drawable.rect, R.drawable.rect1, R.drawable.rect2,
            R.drawable.rect3, R.drawable.rect4, R.drawable.rect5,
            R.drawable.rect6, R.drawable.rect7, R.drawable.rect8, R.drawable.rect9);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_list);
        activityCategoryList = this;
        if (getIntent() != null) {
            // An unchecked cast of the serialized extra. A missing extra gives null, which the
            // check below handles by leaving the grid empty.
            categoryList = (ArrayList<VideoCategoryData>) getIntent().getSerializableExtra("categoryList");
        }
        if (categoryList != null && categoryList.size() > 0) {
            for (int i = 0; i < categoryList.size(); i++) {
                categoryList.get(i).setDrawableCount(counter);
                // Wraps after the last index: when counter reaches 9 it resets to 0, otherwise it
                // goes up by one. A 12-item list therefore gets 0 to 9, then 0 and 1.
                if (counter == drawableList.size() - 1) {
                    counter = 0;
                } else {
                    counter++;
                }
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
            mBinding.contentCategoryList.rvCategoryList.setLayoutManager(gridLayoutManager);
            // The adapter receives the drawable list too, so it can turn each item's stored index
            // into a background.
            adapterCategoryList = new Adapter_CategoryList(activityCategoryList, categoryList, drawableList, this);
            mBinding.contentCategoryList.rvCategoryList.setAdapter(adapterCategoryList);
        }
        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onCategorySelectListener(final VideoCategoryData videoCategoryData) {
        // Navigation sits inside the callback, so the filter screen opens only once the ad helper
        // calls back. videoCategoryData is final so the anonymous callback can capture it.
        FbAds.getInstance().displayInterstitial(Activity_CategoryList.this, new FbAds.MyCallback() {
            @Override
            public void callbackCall() {
                startActivity(new Intent(Activity_CategoryList.this, Activity_FilterVideo.class).putExtra("categoryObject", videoCategoryData));
            }
        });
    }
}
