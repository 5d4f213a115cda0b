/*
 * Shows the templates of one category in a two-column staggered grid and lets the user re-sort
 * them. Every load goes through callApi, which shows an indicator, may block touches, fetches by
 * the current order and category id, drops blocked titles and hands the list to setData for a
 * fresh adapter. The order field is shared by the swipe refresh, the try-again button, the four
 * sort rows in the layout and the same four rows in a popup, so a refresh or retry repeats the
 * last chosen sort. Picking a video waits for an interstitial, then opens Activity_DownloadVideo
 * with the item as JSON.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIClient;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIInterface;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.GoogleAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_ListOfVideo;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoConstant.Globals;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoList;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoListDataByCategory;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.VideoCategoryData;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoUtils.Utils;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.daltelio.magicalvideomaker.buigovideomaker.databinding.ActivityCategoryDataBinding;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Activity_FilterVideo extends AppCompatActivity implements Adapter_ListOfVideo.VideoSelectListener {

    /**
     * Category read from the "categoryObject" extra in onCreate; its name becomes the title and
     * its id is sent with every request, so it must be set before callApi runs.
     */
    VideoCategoryData videoCategoryData;
    /**
     * This static field holds the latest instance, set in onCreate and cleared when it is destroyed.
     * It serves as the Context for network checks, the adapter and starting the next screen.
     */
    public static Activity_FilterVideo mActivity;
    ActivityCategoryDataBinding mBinding;
    /**
     * Position of the last chosen video, written only once the interstitial callback has run.
     */
    public int mPosition = 0;
    public StaggeredGridLayoutManager staggeredGridLayoutManager;
    public Adapter_ListOfVideo adapterListOfVideo;
    APIInterface apiInterface;
    public ModelVideoListDataByCategory modelVideoList;
    /**
     * Starts empty and is replaced by each response's list, so its size tells callApi whether
     * items are already on screen.
     */
    public ArrayList<ModelVideoList> videoLists = new ArrayList<>();
    PopupWindow popupWindow;
    /**
     * Sort key sent with each request; starts as "newest" and is overwritten by every sort row, so
     * later refreshes and retries reuse it.
     */
    String order = "newest";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_data);
        mActivity = this;

        if (getIntent() != null) {
            videoCategoryData = (VideoCategoryData) getIntent().getSerializableExtra("categoryObject");
        }
        apiInterface = APIClient.getClient().create(APIInterface.class);
        mBinding.textTitle.setText(videoCategoryData.getName());

        // Only the first load is tried here; when offline with nothing shown, the try-again layout
        // appears and its button makes the next attempt.
        if (Utils.isNetworkAvailable(mActivity)) {
            callApi(false, order);
        } else {
            if (videoLists == null || videoLists.size() == 0) {
                mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
            }
        }

        mBinding.contentCategoryData.swipeVideoList.setColorSchemeResources(R.color.colorPrimary);
        mBinding.contentCategoryData.swipeVideoList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Passing true makes callApi use the swipe indicator instead of the progress bar,
                // and a failed refresh keeps the current grid rather than showing the try-again
                // layout.
                callApi(true, order);
            }
        });

        mBinding.ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mBinding.ibFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initiatePopupWindow(mBinding.ibFilter);
            }
        });

        mBinding.contentCategoryData.layoutNoInternet.btnTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While still offline the tap does nothing and the try-again layout stays up.
                if (Utils.isNetworkAvailable(mActivity)) {
                    mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                    callApi(false, order);
                }
            }
        });

        mBinding.layoutRandom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the four sort rows stores its key, shows only its own marker (tvrandom,
                // tvpopular, tvlatest or tvold) and reloads; the random row sets markers before
                // calling callApi, the other three after.
                order = "random";
                mBinding.tvlatest.setVisibility(View.GONE);
                mBinding.tvold.setVisibility(View.GONE);
                mBinding.tvpopular.setVisibility(View.GONE);
                mBinding.tvrandom.setVisibility(View.VISIBLE);
                callApi(false, order);
            }
        });

        mBinding.layoutPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "popular";
                callApi(false, order);
                mBinding.tvlatest.setVisibility(View.GONE);
                mBinding.tvold.setVisibility(View.GONE);
                mBinding.tvpopular.setVisibility(View.VISIBLE);
                mBinding.tvrandom.setVisibility(View.GONE);


            }
        });

        mBinding.layoutLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "newest";
                callApi(false, order);
                mBinding.tvlatest.setVisibility(View.VISIBLE);
                mBinding.tvold.setVisibility(View.GONE);
                mBinding.tvpopular.setVisibility(View.GONE);
                mBinding.tvrandom.setVisibility(View.GONE);
            }
        });


        mBinding.layoutOldest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                order = "oldest";
                callApi(false, order);
                mBinding.tvlatest.setVisibility(View.GONE);
                mBinding.tvold.setVisibility(View.VISIBLE);
                mBinding.tvpopular.setVisibility(View.GONE);
                mBinding.tvrandom.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Replaces the whole list for the given order; there is no paging. Touches are blocked only
     * while no items are shown, as on the first load, so an existing grid stays usable while a new
     * sort loads.
     */
    public void callApi(final boolean isRefresh, String order) {
        if (isRefresh) {
            mBinding.contentCategoryData.swipeVideoList.setRefreshing(true);
        } else {
            mBinding.contentCategoryData.progressVideoList.setVisibility(View.VISIBLE);
        }
        if (videoLists != null && videoLists.size() > 0) {
            disableScreen(false);
        } else {
            disableScreen(true);
        }
        mBinding.contentCategoryData.textNoData.setVisibility(View.GONE);
        apiInterface.getVideoListByCategory(order, String.valueOf(videoCategoryData.getId())).enqueue(new Callback<ModelVideoListDataByCategory>() {
            @Override
            public void onResponse(Call<ModelVideoListDataByCategory> call, Response<ModelVideoListDataByCategory> response) {
                // Any HTTP response, even an error code with no body, hides the try-again layout;
                // a null body then shows the no-data text.
                mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.GONE);
                Log.e("TAG", "" + response.code());
                modelVideoList = response.body();
                if (modelVideoList != null && modelVideoList.getData() != null) {
                    // The emptiness check comes before the blocked-title filter, so a list whose
                    // titles are all blocked reaches setData empty and the no-data text stays
                    // hidden.
                    videoLists = modelVideoList.getData().getTemplatesList();
                    if (videoLists == null || videoLists.isEmpty()) {
                        mBinding.contentCategoryData.textNoData.setVisibility(View.VISIBLE);
                    } else {
                        // drop videos whose titles contain blocked keywords
                        try {
                            for (int i = 0; i < videoLists.size(); i++) {
                                if (Utils.isBlocked(videoLists.get(i).getTitle())) {
                                    videoLists.remove(i);
                                    // Stepping back re-checks index i after a removal shifts the
                                    // next item into it; with titles [A, B, C] where A and B are
                                    // blocked, i=0 removes A, becomes -1 then 0, removes B, then
                                    // checks C at 0.
                                    i--;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        setData();
                    }

                } else {
                    mBinding.contentCategoryData.textNoData.setVisibility(View.VISIBLE);
                }
                // Both indicators are cleared and touches re-enabled on every branch of the
                // response.
                mBinding.contentCategoryData.swipeVideoList.setRefreshing(false);
                mBinding.contentCategoryData.progressVideoList.setVisibility(View.GONE);
                disableScreen(false);
            }

            @Override
            public void onFailure(Call<ModelVideoListDataByCategory> call, Throwable t) {
                call.cancel();
                mBinding.contentCategoryData.swipeVideoList.setRefreshing(false);
                mBinding.contentCategoryData.progressVideoList.setVisibility(View.GONE);
                Log.e("Activity_VideoList", "onFailure Message : " + t.getMessage());
                // A failed refresh leaves the old grid visible; only non-refresh loads fall back
                // to the try-again layout.
                if (!isRefresh) {
                    mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain.setVisibility(View.VISIBLE);
                }
                disableScreen(false);
            }
        });
    }


    /**
     * Builds a new layout manager and adapter on every call instead of updating the old ones, so
     * the grid starts again from the top after each sort or refresh. The adapter gets videoLists
     * itself, mActivity as context and this screen as the selection listener.
     */
    public void setData() {
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.contentCategoryData.rvVideoList.setLayoutManager(staggeredGridLayoutManager);
        adapterListOfVideo = new Adapter_ListOfVideo(videoLists, mActivity, this);
        mBinding.contentCategoryData.rvVideoList.setAdapter(adapterListOfVideo);


    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the field only if it still points at this instance, so destroying an older
        // instance does not clear a newer one set in its own onCreate.
        if (mActivity == this) {
            mActivity = null;
        }
    }


    /**
     * Inflates a new popup on every tap and stores it in popupWindow so the row listeners can
     * dismiss it. Its rows set order and reload like the layout rows, but leave the marker views
     * unchanged.
     */
    public void initiatePopupWindow(View v) {
        try {
            LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.layout_filter_popup, null);
            LinearLayout layout_random = layout.findViewById(R.id.layout_random);
            LinearLayout layout_popular = layout.findViewById(R.id.layout_popular);
            LinearLayout layout_latest = layout.findViewById(R.id.layout_latest);
            LinearLayout layout_oldest = layout.findViewById(R.id.layout_oldest);
            // here we pass width and height of custom popup window.
            popupWindow = new PopupWindow(layout, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            // Focusable lets the popup take focus so the back key closes it; touches outside it
            // are not sent to it.
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // The filter button only supplies the window token; the place comes from top-right
            // gravity, 15 from the right and the toolbar height plus 20 from the top, both sizes
            // passed through Globals.getDensity.
            popupWindow.showAtLocation(mBinding.ibFilter, Gravity.TOP | Gravity.RIGHT, Globals.getDensity(15), mBinding.toolbar.getHeight() + Globals.getDensity(20));

            layout_random.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    order = "random";
                    callApi(false, order);
                    popupWindow.dismiss();
                }
            });
            layout_popular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    order = "popular";
                    callApi(false, order);
                    popupWindow.dismiss();
                }
            });
            layout_latest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    order = "newest";
                    callApi(false, order);
                    popupWindow.dismiss();
                }
            });
            layout_oldest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    order = "oldest";
                    callApi(false, order);
                    popupWindow.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * FLAG_NOT_TOUCHABLE makes the whole window ignore touches, toolbar buttons included; both
     * callApi callbacks clear it so the screen cannot stay locked after a load ends.
     */
    public void disableScreen(boolean disable) {
        if (disable) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Navigation waits for the GoogleAds callback; the chosen item is serialized with Gson under
     * "video_object" and FLAG_ACTIVITY_CLEAR_TOP is added to the intent.
     */
    @Override
    public void onVideoSelectListener(int position, ModelVideoList modelVideoList) {
        GoogleAds.getInstance().displayInterstitial(mActivity, new GoogleAds.MyCallback() {
            @Override
            public void callbackCall() {
                mPosition = position;
                Intent intent = new Intent(mActivity, Activity_DownloadVideo.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("video_object", new Gson().toJson(modelVideoList));
                mActivity.startActivity(intent);
            }
        });


    }

}
