/*
 * Hosts the short-video home screen: a looping banner slider fed from the shared
 * Activity_Home.arrayBanner list, plus category tiles that each open ActivityFunnyShort with a
 * different "where" extra. Each tile click first stores a category code in pickedCategory. It then
 * either shows a Unity ad, whose finish callback reads that code to choose the destination, or
 * opens the destination at once when no ad is ready. The Unity listener is added in onCreate and
 * removed in onDestroy, so callbacks only reach this activity while it exists.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.facebook.ads.InterstitialAd;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_Slider;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class ActivityShortVideoHome extends AppCompatActivity {

    LoopingViewPager loopingViewPager;
    Adapter_Slider bannerAutoAdapter;
    int buttomWeb = 0;
    RecyclerView rvMoreapp;
    int intbuttonguid = 0;
    int isWeb = 0;


    InterstitialAd interstitial;
    /**
     * Category code shared between the click handlers and onUnityAdsFinish. Because the
     * destination is chosen only after the ad ends, this field is the only link between the tapped
     * tile and the screen that opens.
     */
    String pickedCategory = "1";
    int HotShortButton = 0;
    int llTrending = 0;
    int Tiktik = 0;
    int Funny = 0;
    int GuideButton = 0;
    int Special = 0;

    /**
     * Kept in a field so that the same instance passed to addListener can later be passed to
     * removeListener.
     */
    UnityAdsListenerHome unityAdsListener;
    private class UnityAdsListenerHome implements IUnityAdsListener {
        private void toast(String msg, String msag) {

        }

        @Override
        public void onUnityAdsReady(String placementId) {
        }

        @Override
        public void onUnityAdsStart(String placementId) {
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
            // finishState is not checked, so a completed, skipped or failed ad all lead on to the
            // chosen screen. Codes map as "1" trending, "3" tiktik, "4" funny and "5" sp. Any code
            // outside the chain opens nothing.
            if (pickedCategory.equalsIgnoreCase("1")) {
                startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "trending"));
            }else if (pickedCategory.equalsIgnoreCase("3")) {
                startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "tiktik"));
            }else if (pickedCategory.equalsIgnoreCase("4")) {
                startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "funny"));
            }
            else if (pickedCategory.equalsIgnoreCase("2")) {
                startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", ""));
            }else if (pickedCategory.equalsIgnoreCase("5")) {
                startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "sp"));
            }
        }
        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_home);

        unityAdsListener = new UnityAdsListenerHome();
        // The listener is registered before initialize, so it receives SDK events from startup
        // onward. The final false argument turns test mode off.
        UnityAds.addListener(unityAdsListener);
        UnityAds.initialize(this, getString(R.string.unityid), false);

        loopingViewPager = findViewById(R.id.viewpager);

        // With clipping off and 50 px of side padding, parts of the neighbouring slides stay
        // visible at the pager's edges. For example, on a 1080 px wide pager the current slide is
        // 980 px wide.
        loopingViewPager.setClipToPadding(false);
        loopingViewPager.setPadding(50, 0, 50, 0);

        // An empty shared banner list hides the pager entirely rather than leaving an empty strip.
        if (Activity_Home.arrayBanner.size() > 0) {
            bannerAutoAdapter = new Adapter_Slider(ActivityShortVideoHome.this, Activity_Home.arrayBanner, true);
            loopingViewPager.setAdapter(bannerAutoAdapter);
        } else {
            loopingViewPager.setVisibility(View.GONE);
        }


        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.cvSpecial).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code has to be set before show(), because the finish callback that reads it
                // arrives after the ad.
                pickedCategory = "5";
                // When no ad is loaded, this branch opens the same screen the finish callback
                // would open for code "5".
                if (UnityAds.isReady()) {
                    UnityAds.show(ActivityShortVideoHome.this);
                } else {
                    Special = 0;
                    startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "sp"));
                }
            }
        });

        findViewById(R.id.llTrending).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same ad-or-direct pattern as the other tiles, with code "1" and the trending
                // extra.
                pickedCategory = "1";
                if (UnityAds.isReady()) {
                    UnityAds.show(ActivityShortVideoHome.this);
                } else {
                    llTrending = 0;
                    startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "trending"));
                }
            }
        });
        findViewById(R.id.cvfunny).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code "4" pairs with the funny extra, both here and in the finish callback.
                pickedCategory = "4";
                if (UnityAds.isReady()) {
                    UnityAds.show(ActivityShortVideoHome.this);
                } else {
                    Funny = 0;
                    startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "funny"));
                }
            }
        });
        findViewById(R.id.cvtiktik).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code "3" pairs with the tiktik extra.
                pickedCategory = "3";
                if (UnityAds.isReady()) {
                    UnityAds.show(ActivityShortVideoHome.this);
                } else {
                    Tiktik = 0;
                    startActivity(new Intent(ActivityShortVideoHome.this, ActivityFunnyShort.class).putExtra("where", "tiktik"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unity listeners are registered with the SDK rather than with the activity. Without this
        // removal, a later ad finish would still start screens from this destroyed activity.
        UnityAds.removeListener(unityAdsListener);
    }
}
