/*
 * Decodes the template from the intent and shows its title and picture. On the button it streams
 * the video to external storage on a worker thread, posting progress and the final toast back
 * through runOnUiThread. The target path is computed on the main thread before the worker starts;
 * the worker only reads modelVideoList and the file.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoList;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * Shows the template from "video_object" (a Gson JSON string) and downloads its video into the
 * app's folder as <app_name><title>.mp4.
 */
public class Activity_DownloadVideo extends AppCompatActivity {

    ModelVideoList modelVideoList;
    ProgressBar progressDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_download_video);
        // The extra must hold JSON that Gson produced from a ModelVideoList, as Activity_VideoList
        // sends it.
        modelVideoList = new Gson().fromJson(getIntent().getStringExtra("video_object"), ModelVideoList.class);
        ((TextView) findViewById(R.id.tvTitle)).setText(modelVideoList.getTitle());
        Glide.with(this).load(modelVideoList.getPicture()).into((ImageView) findViewById(R.id.ivPicture));
        progressDownload = findViewById(R.id.progressDownload);
        findViewById(R.id.btnDownload).setOnClickListener(v -> download());
    }

    void download() {
        progressDownload.setProgress(0);
        progressDownload.setVisibility(View.VISIBLE);
        // Spaces in the title become underscores: the title "Happy Birthday" gives
        // <app_name>/<app_name>Happy_Birthday.mp4 under external storage.
        File file = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name),
                getString(R.string.app_name) + modelVideoList.getTitle().replace(" ", "_") + ".mp4");
        new Thread(() -> {
            boolean saved;
            try {
                URLConnection connection = new URL(modelVideoList.getVideo()).openConnection();
                // The length is read before the body and serves as the denominator of the
                // percentage below.
                long length = connection.getContentLength();
                // Creates the app folder if it is missing; the result is not checked, so a failure
                // surfaces as the IOException from FileOutputStream.
                file.getParentFile().mkdirs();
                // try-with-resources closes both streams on success and on failure, before the
                // catch below deletes the file.
                try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                    byte[] data = new byte[1024];
                    long total = 0;
                    int count;
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                        total += count;
                        // Multiplying before dividing keeps the fraction in long arithmetic:
                        // 1,536,000 of 3,072,000 bytes gives 153,600,000 / 3,072,000 = 50.
                        int progress = (int) (total * 100 / length);
                        // progress is a new effectively-final local on each pass, so each posted
                        // lambda carries that pass's value.
                        runOnUiThread(() -> progressDownload.setProgress(progress));
                    }
                }
                saved = true;
            } catch (IOException e) {
                // Removing the partial file keeps a broken .mp4 out of ActivityDownload's folder
                // list.
                file.delete();
                saved = false;
            }
            String message = saved ? "Video saved to " + file.getPath() : "Download failed";
            runOnUiThread(() -> {
                progressDownload.setVisibility(View.GONE);
                Toast.makeText(this, message, Toast.LENGTH_LONG).show();
            });
        }).start();
    }
}
