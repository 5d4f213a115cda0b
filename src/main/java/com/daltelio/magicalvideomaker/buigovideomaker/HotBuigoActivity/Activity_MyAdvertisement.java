/*
 * Landing screen with a looping banner slider and a two-row horizontal grid of more apps, both
 * read from the static lists Activity_Home fills, plus a start button that opens Activity_Home.
 * Back goes through Activity_ExitAd with request code 1001, and the screen finishes only when that
 * returns RESULT_OK.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_MoreApp;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_Slider;
import com.daltelio.magicalvideomaker.buigovideomaker.R;

public class Activity_MyAdvertisement extends AppCompatActivity {

    LoopingViewPager loopingViewPager;
    Adapter_Slider adapterSlider;
    RecyclerView rvMoreapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        loopingViewPager = findViewById(R.id.viewpager);
        rvMoreapp = findViewById(R.id.rvMoreapp);
        // Two rows that scroll sideways.
        GridLayoutManager mLayoutManager = new GridLayoutManager(Activity_MyAdvertisement.this, 2,GridLayoutManager.HORIZONTAL,false);
        rvMoreapp.setLayoutManager(mLayoutManager);

        loopingViewPager.setClipToPadding(false);
        // 50 px of side padding with clipToPadding off lets the neighbouring pages show at the
        // edges.
        loopingViewPager.setPadding(50, 0, 50, 0);

        findViewById(R.id.cvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_MyAdvertisement.this,Activity_Home.class));
            }
        });
    }

    /**
     * Shows what Activity_Home loaded, also on return from it. The slider is hidden while there
     * are no banners.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loopingViewPager.setVisibility(Activity_Home.arrayBanner.size() > 0 ? View.VISIBLE : View.GONE);
        adapterSlider = new Adapter_Slider(Activity_MyAdvertisement.this, Activity_Home.arrayBanner, true);
        loopingViewPager.setAdapter(adapterSlider);
        rvMoreapp.setAdapter(new Adapter_MoreApp(Activity_MyAdvertisement.this, Activity_Home.arrayMore));
    }

    /**
     * Back asks in Activity_ExitAd first; its answer comes to onActivityResult.
     */
    @Override
    public void onBackPressed() {
        startActivityForResult(new Intent(Activity_MyAdvertisement.this, Activity_ExitAd.class), 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Any other result, such as a cancel, keeps this screen open.
            if (requestCode == 1001 && resultCode == RESULT_OK) {
                finish();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
