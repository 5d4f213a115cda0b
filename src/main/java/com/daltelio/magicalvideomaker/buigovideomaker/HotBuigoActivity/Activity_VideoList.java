/*
 * Copies the template list held by FbAds, drops blocked titles and shows the rest. A tap shows the
 * interstitial and then opens the download screen with the template serialised as JSON. The copy
 * leaves FbAds.videoLists untouched, so removeIf never alters the shared list that other screens
 * read.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.GoogleAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_ListOfVideo;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoList;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoUtils.Utils;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Every template that Activity_Home loaded, but those with blocked titles. A tap opens
 * Activity_DownloadVideo after the interstitial.
 */
public class Activity_VideoList extends AppCompatActivity implements Adapter_ListOfVideo.VideoSelectListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ArrayList<ModelVideoList> videoLists = new ArrayList<>(FbAds.getInstance().videoLists);
        // isBlocked calls contains on the title, so every template needs a non-null title here.
        videoLists.removeIf(video -> Utils.isBlocked(video.getTitle()));
        Utils.showList(this, new Adapter_ListOfVideo(videoLists, this, this));
    }

    @Override
    public void onVideoSelectListener(int position, ModelVideoList modelVideoList) {
        GoogleAds.getInstance().displayInterstitial(this, () -> {
            Intent intent = new Intent(this, Activity_DownloadVideo.class);
            // CLEAR_TOP finishes any activities above an existing Activity_DownloadVideo in the
            // task, so repeated taps do not keep stacking screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // ModelVideoList is not Serializable, so it travels as a JSON string that
            // Activity_DownloadVideo parses back.
            intent.putExtra("video_object", new Gson().toJson(modelVideoList));
            startActivity(intent);
        });
    }
}
