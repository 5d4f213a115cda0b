/*
 * Builds a list of Videoitem either by parsing a JSON array from shared preferences or by scanning
 * a folder on external storage, then hands it to Utils.showList. Both paths end with an empty list
 * rather than null when nothing is found, so the adapter and the empty text always work.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAdapter.Adapter_ShortVideo;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.Videoitem;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoUtils.Utils;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * With "Fav" true, the liked videos ("MyFave" in the "Like" preferences); otherwise the .mp4 files
 * in the app's folder. A tap plays them in ActivityVerticalPlayer.
 */
public class ActivityDownload extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ArrayList<Videoitem> items = new ArrayList<>();
        if (getIntent().getBooleanExtra("Fav", false)) {
            // fromJson may give null, for instance when nothing has been stored yet, so the check
            // below falls back to the empty list.
            ArrayList<Videoitem> fave = new Gson().fromJson(getSharedPreferences("Like", MODE_PRIVATE).getString("MyFave", ""), new TypeToken<ArrayList<Videoitem>>() {
            }.getType());
            if (fave != null) {
                items = fave;
            }
        } else {
            // listFiles returns null when the folder does not exist or cannot be read; the filter
            // is case-sensitive, so only names ending exactly in ".mp4" pass.
            File[] files = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name)).listFiles((dir, name) -> name.endsWith(".mp4"));
            if (files != null) {
                // Files sort by path name, so the grid is in name order; the path serves as both
                // the video and the picture address.
                Arrays.sort(files);
                for (File file : files) {
                    items.add(new Videoitem(file.getPath(), file.getPath(), file.getName()));
                }
            }
        }
        Utils.showList(this, new Adapter_ShortVideo(this, items));
    }
}
