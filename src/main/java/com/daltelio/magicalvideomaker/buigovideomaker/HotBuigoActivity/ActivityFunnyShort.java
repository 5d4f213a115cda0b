/*
 * Fetches short videos for the intent's "where" extra and shows them in the grid. Every outcome,
 * including no config, a failed request or an empty body, ends in show, so the screen always gets
 * an adapter and the empty text. The callback runs on the main thread through APIClient's
 * executor, so show may touch views directly.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIClient;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIInterface;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_ShortVideo;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.Videoitem;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoUtils.Utils;
import com.daltelio.magicalvideomaker.buigovideomaker.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The short videos of one kind ("where"), from the API. A tap plays them in ActivityVerticalPlayer.
 */
public class ActivityFunnyShort extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // Without the config there is no API address to ask.
        if (FbAds.getInstance().apiUrl == null) {
            show(null);
            return;
        }
        // enqueue returns at once; the list appears only when one of the two callbacks runs.
        APIClient.getClient().create(APIInterface.class).getShortVideos(getIntent().getStringExtra("where")).enqueue(new Callback<ArrayList<Videoitem>>() {
            @Override
            public void onResponse(Call<ArrayList<Videoitem>> call, Response<ArrayList<Videoitem>> response) {
                // body() is null for a non-2xx status, so an error answer shows the empty text
                // just like a network failure.
                show(response.body());
            }

            @Override
            public void onFailure(Call<ArrayList<Videoitem>> call, Throwable t) {
                show(null);
            }
        });
    }

    /**
     * Null items become an empty list so Adapter_Base never calls size on null.
     */
    void show(ArrayList<Videoitem> items) {
        Utils.showList(this, new Adapter_ShortVideo(this, items != null ? items : new ArrayList<>()));
    }
}
