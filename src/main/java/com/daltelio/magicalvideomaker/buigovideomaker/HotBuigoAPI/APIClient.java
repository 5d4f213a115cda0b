/*
 * Builds a new Retrofit instance on every call, reading the base address from FbAds at that
 * moment, with Gson decoding JSON bodies; callers check apiUrl first, since the builder needs a
 * base address.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI;

import android.os.Handler;
import android.os.Looper;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /** A client for the API address that the config gave; its callbacks run on the main thread. */
    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(FbAds.getInstance().apiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
