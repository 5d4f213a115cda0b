/*
 * Declares the endpoints relative to FbAds.apiUrl.
 * APIClient.getClient().create(APIInterface.class) turns them into calls that screens enqueue.
 * Both template methods hit the same path and map the same envelope; only the query parameters
 * differ.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoListDataByCategory;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.Videoitem;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface APIInterface {

    /** Every template, with the categories. */
    @GET("templates")
    Call<ModelVideoListDataByCategory> getVideoList();

    /** One category's templates, in the order "newest", "popular", "random" or "oldest". */
    @GET("templates")
    Call<ModelVideoListDataByCategory> getVideoListByCategory(@Query("order") String order, @Query("category_id") String categoryId);

    /** The short videos of one kind: "sp", "trending", "funny", "tiktik", or "" for all. */
    @GET("shorts")
    Call<ArrayList<Videoitem>> getShortVideos(@Query("where") String where);
}
