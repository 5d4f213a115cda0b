/*
 * Covers the template side of the app against the test server, calling home() wherever Home's
 * config, categories and templates are needed. filter opens a category's video screen and waits
 * for its adapter. titles waits for the spinner to hide and reads the loaded order, and indicators
 * reports which order marker shows, so the order tests only click rows and compare lists.
 * Downloads are checked through toasts and the files left under TemplateVideo.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import static com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIClient;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAPI.APIInterface;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.ModelVideoList;
import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.VideoCategoryData;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/** All templates, categories, a category's videos, the download and my videos. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Test
    public void createVideoListsTemplatesButBlockedOnes() {
        home();
        Activity_VideoList videoList = Robolectric.buildActivity(Activity_VideoList.class).setup().get();
        clickItem(list(videoList, 7), 0);

        Activity_DownloadVideo download = next(videoList, Activity_DownloadVideo.class);
        // The first row opens the download screen for Birthday Balloons.
        assertEquals("Birthday Balloons", download.modelVideoList.getTitle());
    }

    @Test
    public void categoriesShowColouredTilesInTwoColumns() {
        home();
        // The categories Home loaded go in as the extra the category screen reads.
        Intent intent = new Intent().putExtra("categoryList", FbAds.getInstance().categoryList);
        Activity_CategoryList categories = Robolectric.buildActivity(Activity_CategoryList.class, intent).setup().get();
        RecyclerView tiles = categories.mBinding.contentCategoryList.rvCategoryList;
        assertEquals(2, ((GridLayoutManager) tiles.getLayoutManager()).getSpanCount());
        List<Integer> colours = Arrays.asList(R.drawable.rect, R.drawable.rect1, R.drawable.rect2, R.drawable.rect3, R.drawable.rect4,
                R.drawable.rect5, R.drawable.rect6, R.drawable.rect7, R.drawable.rect8, R.drawable.rect9);
        // Tile colours step through the ten rect drawables from (first + position) % 10; with
        // first at 8, tiles 0, 1 and 2 get rect8, rect9 and rect.
        int first = categories.categoryList.get(0).getDrawableCount();
        // Idling lays out the grid; before that, findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3; i++) {
            ImageView tile = tiles.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ivPicture);
            assertEquals((int) colours.get((first + i) % 10), shadowOf(tile.getDrawable()).getCreatedFromResId());
        }
        clickItem(tiles, 0);

        Activity_FilterVideo filter = next(categories, Activity_FilterVideo.class);
        assertEquals("Birthday", filter.videoCategoryData.getName());
    }

    @Test
    public void categoryShowsItsTemplatesNewestFirst() {
        Activity_FilterVideo filter = filter(1);
        // Latest is the opening order, with Cake first.
        assertEquals(Arrays.asList("Birthday Cake", "Birthday Balloons", "Birthday Party"), titles(filter));
        assertEquals("Birthday", filter.mBinding.textTitle.getText().toString());
        clickItem(filter.mBinding.contentCategoryData.rvVideoList, 1);

        Activity_DownloadVideo download = next(filter, Activity_DownloadVideo.class);
        assertEquals("Birthday Balloons", download.modelVideoList.getTitle());
    }

    @Test
    public void ordersReloadFromRowsPopupAndRefresh() throws Exception {
        Activity_FilterVideo filter = filter(1);
        filter.mBinding.layoutPopular.performClick();
        // Each order row reloads the list and moves the one shown marker to that row.
        assertEquals(Arrays.asList("Birthday Balloons", "Birthday Party", "Birthday Cake"), titles(filter));
        assertEquals(Arrays.asList(false, true, false, false), indicators(filter));

        filter.mBinding.layoutOldest.performClick();
        assertEquals(Arrays.asList("Birthday Party", "Birthday Balloons", "Birthday Cake"), titles(filter));
        assertEquals(Arrays.asList(false, false, false, true), indicators(filter));

        filter.mBinding.layoutRandom.performClick();
        // Random order is checked only as the same three titles, since its sequence varies.
        assertEquals(new HashSet<>(Arrays.asList("Birthday Party", "Birthday Balloons", "Birthday Cake")), new HashSet<>(titles(filter)));
        assertEquals(Arrays.asList(false, false, true, false), indicators(filter));

        filter.mBinding.layoutLatest.performClick();
        assertEquals(Arrays.asList("Birthday Cake", "Birthday Balloons", "Birthday Party"), titles(filter));
        assertEquals(Arrays.asList(true, false, false, false), indicators(filter));
        filter.mBinding.ibFilter.performClick();
        // The popup's oldest entry reorders exactly as the row did.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.layout_oldest).performClick();
        assertEquals(Arrays.asList("Birthday Party", "Birthday Balloons", "Birthday Cake"), titles(filter));

        SwipeRefreshLayout swipe = filter.mBinding.contentCategoryData.swipeVideoList;
        // SwipeRefreshLayout keeps its listener in the private field mListener with no getter, so
        // reflection fetches it and onRefresh is called as a swipe would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ArrayList<ModelVideoList> before = filter.videoLists;
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh replaces videoLists with a new list, so the reference check tells the reload
        // has finished.
        waitFor(() -> filter.videoLists != before && !swipe.isRefreshing());
        // The oldest order chosen earlier survives the refresh.
        assertEquals(Arrays.asList("Birthday Party", "Birthday Balloons", "Birthday Cake"), titles(filter));
    }

    @Test
    public void failedLoadOffersTryAgainOnceOnline() {
        home();
        // The working address is saved so it can be restored once the failure shows.
        String api = FbAds.getInstance().apiUrl;
        FbAds.getInstance().apiUrl = "http://localhost:1/api/";
        Activity_FilterVideo filter = Robolectric.buildActivity(Activity_FilterVideo.class, category(1)).setup().get();
        waitFor(() -> shown(filter.mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain));
        // After the failed load, the spinner hides and the try-again panel shows.
        assertFalse(shown(filter.mBinding.contentCategoryData.progressVideoList));

        ConnectivityManager connectivity = (ConnectivityManager) filter.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, try again leaves the panel up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        filter.mBinding.contentCategoryData.layoutNoInternet.btnTryAgain.performClick();
        assertTrue(shown(filter.mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        FbAds.getInstance().apiUrl = api;
        // The filter keeps the interface it built at start, so a new one is made after the address
        // is restored.
        filter.apiInterface = APIClient.getClient().create(APIInterface.class);
        filter.mBinding.contentCategoryData.layoutNoInternet.btnTryAgain.performClick();
        assertFalse(shown(filter.mBinding.contentCategoryData.layoutNoInternet.layoutTryAgain));
        // Back online, the retry hides the panel and loads all three titles.
        assertEquals(3, titles(filter).size());
    }

    @Test
    public void emptyCategorySaysSo() {
        home();
        Activity_FilterVideo filter = Robolectric.buildActivity(Activity_FilterVideo.class, category(99)).setup().get();
        // Category 99 returns no templates, so the no-data text shows and the spinner hides.
        waitFor(() -> shown(filter.mBinding.contentCategoryData.textNoData));
        assertTrue(filter.videoLists.isEmpty());
        assertFalse(shown(filter.mBinding.contentCategoryData.progressVideoList));
    }

    @Test
    public void downloadSavesTheTemplateVideo() {
        home();
        Activity_DownloadVideo download = open(FbAds.getInstance().videoLists.get(0));
        download.findViewById(R.id.btnDownload).performClick();
        // The title's space becomes an underscore, so Birthday Balloons saves as
        // TemplateVideoBirthday_Balloons.mp4.
        File saved = new File(Environment.getExternalStorageDirectory(), "TemplateVideo/TemplateVideoBirthday_Balloons.mp4");
        waitFor(() -> ("Video saved to " + saved.getPath()).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3028, saved.length());
        assertEquals(100, download.progressDownload.getProgress());

        // A template built from JSON with only a title and an unserved video must toast Download
        // failed and leave no file.
        ModelVideoList missing = new Gson().fromJson("{\"title\":\"Gone\",\"video\":\"" + server() + "media/gone.mp4\"}", ModelVideoList.class);
        open(missing).findViewById(R.id.btnDownload).performClick();
        waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(new File(saved.getParentFile(), "TemplateVideoGone.mp4").exists());
    }

    @Test
    public void myVideoListsSavedVideos() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "TemplateVideo");
        folder.mkdirs();
        Files.write(new File(folder, "TemplateVideoBirthday_Cake.mp4").toPath(), new byte[10]);
        // A non-video file sits beside the saved mp4, and the first row still opens the mp4.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[10]);
        Activity_MyVideo myVideo = Robolectric.buildActivity(Activity_MyVideo.class).setup().get();
        clickItem(list(myVideo, 1), 0);

        ActivityVerticalPlayer player = next(myVideo, ActivityVerticalPlayer.class);
        assertTrue(player.arrayVideo.get(0).getVideo().endsWith("TemplateVideo/TemplateVideoBirthday_Cake.mp4"));
    }

    private static Intent category(int id) {
        // Only the id varies; the name is always Birthday, which the title checks rely on.
        return new Intent().putExtra("categoryObject", new Gson().fromJson("{\"id\":" + id + ",\"name\":\"Birthday\"}", VideoCategoryData.class));
    }

    private static Activity_FilterVideo filter(int id) {
        home();
        Activity_FilterVideo filter = Robolectric.buildActivity(Activity_FilterVideo.class, category(id)).setup().get();
        // A non-null adapter marks the first load as done.
        waitFor(() -> filter.adapterListOfVideo != null);
        return filter;
    }

    private static Activity_DownloadVideo open(ModelVideoList template) {
        // The template travels as a JSON string in video_object, not as a serializable object.
        Intent intent = new Intent().putExtra("video_object", new Gson().toJson(template));
        return Robolectric.buildActivity(Activity_DownloadVideo.class, intent).setup().get();
    }

    /** The shown titles once a load has finished. */
    private static List<String> titles(Activity_FilterVideo filter) {
        // The spinner hiding marks the end of a load; only then is videoLists read.
        waitFor(() -> !shown(filter.mBinding.contentCategoryData.progressVideoList));
        List<String> titles = new ArrayList<>();
        for (ModelVideoList video : filter.videoLists) {
            titles.add(video.getTitle());
        }
        // Matching the adapter count ties the data to what the list shows.
        assertEquals(titles.size(), filter.adapterListOfVideo.getItemCount());
        return titles;
    }

    /** Which order indicator shows: latest, popular, random, oldest. */
    private static List<Boolean> indicators(Activity_FilterVideo filter) {
        return Arrays.asList(shown(filter.mBinding.tvlatest), shown(filter.mBinding.tvpopular), shown(filter.mBinding.tvrandom), shown(filter.mBinding.tvold));
    }
}
