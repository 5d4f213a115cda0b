/*
 * Home screen that fills a native ad slot, loads remote config into static lists and FbAds, and
 * sends four buttons to other screens behind an interstitial. Loading is chained: GetMore posts
 * the package name, and only a successful JSON object reply stores FbAds apiUrl, starts
 * getVideoList and refills arrayMore and arrayBanner; getVideoList then stores templates and
 * categories in FbAds. The buttons read those FbAds values later, so the category button does
 * nothing until categoryList holds items.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.google.gson.Gson;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIClient;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIInterface;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.Fb_Native;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.GoogleAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_Slider;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.BannerAd;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoListDataByCategory;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.MoreAppModel;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.daltelio.magicalvideomaker.buigovideomaker.databinding.ActivityStartBinding;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_Home extends AppCompatActivity {

    ActivityStartBinding mBinding;
    /**
     * Static so Activity_MyAdvertisement can read them; cleared and refilled only by a successful
     * reply, otherwise they keep their earlier contents.
     */
    public static ArrayList<MoreAppModel> arrayMore = new ArrayList<>();
    public static ArrayList<BannerAd> arrayBanner = new ArrayList<>();
    LoopingViewPager loopingViewPager;
    Adapter_Slider adapterSlider;
    ProgressDialog dialog;

    static {
        // getmoreapp is native, so the library must be loaded before its first call; this runs
        // once when the class loads.
        System.loadLibrary("native-lib");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(Activity_Home.this, R.layout.activity_start);


        Fb_Native.getInstance().NativeAds(Activity_Home.this, 1, getString(R.string.fb_native), new Fb_Native.MyCallback() {
            @Override
            public void callbackCallSuccess(View view) {
                // Only a successful native ad is added to the container; close and failure
                // callbacks do nothing, leaving it empty.
                mBinding.nativeAdContainer.addView(view);
            }

            @Override
            public void callbackCallClose() {

            }

            @Override
            public void callbackCallFail(String msg) {
            }
        });

        // The config is fetched only when isvpn returns false. Otherwise the static lists and
        // FbAds apiUrl keep their previous values.
        if (!GoogleAds.getInstance().isvpn(Activity_Home.this)) {
            GetMore();
        }

    }

    /**
     * Native method whose returned string is used as the POST address in GetMore.
     */
    public native String getmoreapp();


    /**
     * Posts this app's package name to the address returned by getmoreapp. A non-cancelable dialog
     * stays up until a callback dismisses it, or until this screen is destroyed.
     */
    public void GetMore() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading...");
        dialog.setCancelable(false);
        dialog.show();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams rp = new RequestParams();
        rp.put("package", getPackageName());

        client.post(getmoreapp(), rp, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // Each of the four callbacks dismisses the dialog, whatever the reply's shape or
                // outcome.
                dialog.dismiss();
                try {
                    // The lists are cleared before parsing, so a JSONException partway leaves only
                    // what was parsed so far; for example, a reply with no "bannerAds" key fills
                    // arrayMore and leaves arrayBanner empty.
                    arrayMore.clear();
                    arrayBanner.clear();
                    JSONObject jsonObject = response.getJSONObject("data");

                    // These three values are read and discarded; their only effect is that a
                    // missing key throws and stops parsing before api_url is stored.
                    jsonObject.getBoolean("hard_update");
                    jsonObject.getString("version_code");
                    jsonObject.getString("redirect_url");

                    FbAds.getInstance().apiUrl = jsonObject.getString("api_url");
                    // Started as soon as api_url is stored, before the two arrays are parsed, so a
                    // missing array does not stop it.
                    getVideoList();

                    JSONArray moreApps = jsonObject.getJSONArray("moreApp");
                    for (int i = 0; i < moreApps.length(); i++) {
                        JSONObject item = moreApps.getJSONObject(i);
                        // Each item is turned back into a JSON string and mapped onto the model by
                        // Gson.
                        MoreAppModel model = new Gson().fromJson(item.toString(), MoreAppModel.class);
                        arrayMore.add(model);
                    }

                    JSONArray bannerAds = jsonObject.getJSONArray("bannerAds");
                    for (int i = 0; i < bannerAds.length(); i++) {
                        JSONObject item = bannerAds.getJSONObject(i);
                        BannerAd model = new Gson().fromJson(item.toString(), BannerAd.class);
                        arrayBanner.add(model);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                // A top-level array reply is not parsed; the lists and FbAds keep their earlier
                // values.
                dialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                dialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A request still pending when the screen goes away would otherwise leave the dialog
        // showing over a destroyed activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }


    /**
     * Loads every template with the categories into FbAds, for the Create video and Video
     * category buttons.
     */
    void getVideoList() {
        APIClient.getClient().create(APIInterface.class).getVideoList().enqueue(new Callback<ModelVideoListDataByCategory>() {
            @Override
            public void onResponse(Call<ModelVideoListDataByCategory> call, Response<ModelVideoListDataByCategory> response) {
                // A null body or data, like a failure, leaves the earlier FbAds lists in place.
                if (response.body() != null && response.body().getData() != null) {
                    FbAds.getInstance().videoLists = response.body().getData().getTemplatesList();
                    FbAds.getInstance().categoryList = response.body().getData().getCategoryList();
                }
            }

            @Override
            public void onFailure(Call<ModelVideoListDataByCategory> call, Throwable t) {
            }
        });
    }


    /**
     * Each button waits for the FbAds interstitial callback before starting its screen. The
     * category button starts Activity_CategoryList only when categoryList is non-null and
     * non-empty, passing it as the "categoryList" extra; otherwise the tap ends with nothing
     * opened.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_create_video:

                FbAds.getInstance().displayInterstitial(Activity_Home.this, new FbAds.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(Activity_Home.this, Activity_VideoList.class));
                    }
                });

                break;
            case R.id.btn_my_video:
                FbAds.getInstance().displayInterstitial(Activity_Home.this, new FbAds.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(Activity_Home.this, Activity_MyVideo.class));
                    }
                });
                break;
            case R.id.btn_video_category:
                FbAds.getInstance().displayInterstitial(Activity_Home.this, new FbAds.MyCallback() {
                    @Override
                    public void callbackCall() {
                        if (FbAds.getInstance().categoryList != null) {
                            if (FbAds.getInstance().categoryList.size() > 0) {
                                Intent intent = new Intent(Activity_Home.this, Activity_CategoryList.class);
                                intent.putExtra("categoryList", FbAds.getInstance().categoryList);
                                startActivity(intent);

                            }
                        }
                    }
                });

                break;

            case R.id.btnShort:
                FbAds.getInstance().displayInterstitial(Activity_Home.this, new FbAds.MyCallback() {
                    @Override
                    public void callbackCall() {
                        startActivity(new Intent(Activity_Home.this, ActivityShortVideoHome.class));
                    }
                });


                break;
        }
    }
}
