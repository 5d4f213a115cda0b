/*
 * Covers the short video screens, calling home() wherever the shared banners and config must be
 * loaded first. player builds ActivityVerticalPlayer from URLs and a start index. page returns a
 * laid-out page's root view, and favourites reads the stored likes. Most tests open a player, tap
 * controls on its first page and check VideoView shadow states, toasts, files and preferences. Ad
 * tests call UnityAds.load and UnityAds.finish to make an ad ready and to end it.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import static com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoModel.Videoitem;
import com.daltelio.magicalvideomaker.buigovideomaker.R;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

/** The short videos: their home, lists, player, likes, downloads and favourites. */
@RunWith(RobolectricTestRunner.class)
public class ShortsTest {

    @Test
    public void shortHomeOpensEachKind() {
        home();
        ActivityShortVideoHome shortHome = Robolectric.buildActivity(ActivityShortVideoHome.class).setup().get();
        // The slider shows because home() loaded banners; clearing them below must hide it on a
        // new short home.
        assertTrue(shown(shortHome.loopingViewPager));
        // tiles and kinds pair by index: the i-th tile must open ActivityFunnyShort with the i-th
        // "where" value.
        int[] tiles = {R.id.cvSpecial, R.id.llTrending, R.id.cvfunny, R.id.cvtiktik};
        String[] kinds = {"sp", "trending", "funny", "tiktik"};
        for (int i = 0; i < tiles.length; i++) {
            shortHome.findViewById(tiles[i]).performClick();
            assertEquals(kinds[i], next(shortHome, ActivityFunnyShort.class).getIntent().getStringExtra("where"));
        }

        Activity_Home.arrayBanner.clear();
        assertFalse(shown(Robolectric.buildActivity(ActivityShortVideoHome.class).setup().get().loopingViewPager));
    }

    @Test
    public void shortListOpensThePlayerAtTheTappedVideo() {
        home();
        ActivityFunnyShort funny = Robolectric.buildActivity(ActivityFunnyShort.class, new Intent().putExtra("where", "funny")).setup().get();
        // Tapping the second row should open the player at index 1 with the whole list, so both
        // names are checked in order.
        clickItem(list(funny, 2), 1);

        ActivityVerticalPlayer player = next(funny, ActivityVerticalPlayer.class);
        assertEquals(1, player.PlayPosition);
        assertEquals("Funny One", player.arrayVideo.get(0).getName());
        assertEquals("Funny Two", player.arrayVideo.get(1).getName());
    }

    @Test
    public void playerPlaysPausesAndPages() {
        ActivityVerticalPlayer player = player(0, "http://localhost/media/a.mp4", "http://localhost/media/b.mp4");
        VideoView first = player.videoView;
        assertEquals(ShadowVideoView.START, shadowOf(first).getCurrentVideoState());
        // A tap on the page toggles the video between pause and start.
        page(player, 0).performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(first).getCurrentVideoState());
        page(player, 0).performClick();
        assertEquals(ShadowVideoView.START, shadowOf(first).getCurrentVideoState());

        ((RecyclerView) player.findViewById(R.id.recycler)).smoothScrollToPosition(1);
        // Two seconds of idle let the smooth scroll settle and the page change be handled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // first was saved before the scroll because player.videoView then refers to the new page's
        // view; the old one must be stopped.
        assertEquals(ShadowVideoView.STOP, shadowOf(first).getCurrentVideoState());
        assertEquals("http://localhost/media/b.mp4", shadowOf(player.videoView).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
    }

    @Test
    public void likeTogglesTheFavourite() {
        ActivityVerticalPlayer player = player(0, "http://localhost/media/a.mp4");
        ImageView like = page(player, 0).findViewById(R.id.ivLike);
        like.performClick();
        assertEquals(R.drawable.ic_fill_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        assertTrue(favourites(player).contains("media/a.mp4"));

        // A stored favourite shows filled on opening, and Like removes it.
        like = page(player(0, "http://LOCALHOST/media/A.mp4"), 0).findViewById(R.id.ivLike);
        assertEquals(R.drawable.ic_fill_like, shadowOf(like.getDrawable()).getCreatedFromResId());
        like.performClick();
        assertEquals(R.drawable.ic_tc_fav, shadowOf(like.getDrawable()).getCreatedFromResId());
        // Both players read the same app preferences, so the removal shows as the empty list "[]".
        assertEquals("[]", favourites(player));
    }

    @Test
    public void downloadThenShareAndWhatsApp() {
        // Granting storage writes up front keeps the download from stopping at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        home();
        ActivityVerticalPlayer player = player(0, server() + "media/short5.mp4");
        page(player, 0).findViewById(R.id.ivDownload).performClick();
        waitFor(() -> "Video  Downloaded".equals(ShadowToast.getTextOfLatestToast()));
        // The file lands in TemplateVideo under external storage, named TemplateVideo plus the
        // URL's file name, here short5.mp4.
        File saved = new File(Environment.getExternalStorageDirectory(), "TemplateVideo/TemplateVideoshort5.mp4");
        // The exact length, not mere existence, shows the whole body was written.
        assertEquals(3028, saved.length());
        assertEquals(100, player.donut_progress.getProgress());

        ActivityVerticalPlayer missing = player(0, server() + "media/gone.mp4");
        page(missing, 0).findViewById(R.id.ivDownload).performClick();
        waitFor(() -> "Not able to download".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download must leave no partial file behind.
        assertFalse(new File(saved.getParentFile(), "TemplateVideogone.mp4").exists());

        page(player, 0).findViewById(R.id.ivShare).performClick();
        Intent share = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.daltelio.magicalvideomaker.buigovideomaker.provider", stream.getAuthority());

        // With activity checking on, starting an activity nothing resolves throws, so the WhatsApp
        // tap reaches the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        page(player, 0).findViewById(R.id.tvWhatUp).performClick();
        assertEquals("Please make sure the shared app is installed or not?", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadKeepsTheFileNameUpToItsFirstDot() {
        // The saved name is the last path segment up to its first dot: clip.v2.mp4 gives clip, and
        // clip, which has no dot, stays clip.
        ActivityVerticalPlayer player = player(0, "http://localhost/media/clip.v2.mp4");
        page(player, 0).findViewById(R.id.ivDownload).performClick();
        assertEquals("clip", player.name);

        player = player(0, "http://localhost/media/clip");
        page(player, 0).findViewById(R.id.ivDownload).performClick();
        assertEquals("clip", player.name);
    }

    @Test
    public void adFinishStartsTheSeventhPageAndOpensOnlyFromTheOpenShortHome() {
        // Seven pages, so scrolling from page 1 through page 6 reaches the seventh, where a ready
        // ad holds back playback.
        ActivityVerticalPlayer player = player(0, "http://localhost/1.mp4", "http://localhost/2.mp4", "http://localhost/3.mp4",
                "http://localhost/4.mp4", "http://localhost/5.mp4", "http://localhost/6.mp4", "http://localhost/7.mp4");
        UnityAds.load();
        for (int page = 1; page < 7; page++) {
            ((RecyclerView) player.findViewById(R.id.recycler)).smoothScrollToPosition(page);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // The seventh URL is set but not playing until the ad ends; a COMPLETED finish then starts
        // it.
        assertEquals("http://localhost/7.mp4", shadowOf(player.videoView).getVideoURIString());
        assertFalse(player.videoView.isPlaying());
        UnityAds.finish(UnityAds.FinishState.COMPLETED);
        assertEquals(ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());

        // A short home that was set up and then destroyed must ignore later ad finishes; only the
        // open one reacts.
        ActivityController<ActivityShortVideoHome> closed = Robolectric.buildActivity(ActivityShortVideoHome.class).setup();
        closed.pause().stop().destroy();
        ActivityShortVideoHome shortHome = Robolectric.buildActivity(ActivityShortVideoHome.class).setup().get();
        UnityAds.load();
        shortHome.findViewById(R.id.cvfunny).performClick();
        // With an ad ready, the tile waits instead of navigating, and even a SKIPPED finish then
        // opens the funny list.
        assertNull(shadowOf(shortHome).getNextStartedActivity());
        UnityAds.finish(UnityAds.FinishState.SKIPPED);
        assertEquals("funny", shadowOf(shortHome).getNextStartedActivity().getStringExtra("where"));
        assertNull(shadowOf(closed.get()).getNextStartedActivity());
    }

    @Test
    public void favouritesDownloadsAndHomeFromThePlayer() throws Exception {
        ActivityVerticalPlayer player = player(0, "http://localhost/media/a.mp4");
        page(player, 0).findViewById(R.id.ivLike).performClick();
        File folder = new File(Environment.getExternalStorageDirectory(), "TemplateVideo");
        folder.mkdirs();
        // An empty file with the TemplateVideo prefix gives the downloads list its one row.
        new File(folder, "TemplateVideoshort1.mp4").createNewFile();

        // Favourites lists the liked video, whose row plays the original URL; Downloads below
        // plays the local file path instead.
        player.findViewById(R.id.llFav).performClick();
        ActivityDownload favourites = next(player, ActivityDownload.class);
        clickItem(list(favourites, 1), 0);
        assertEquals("http://localhost/media/a.mp4", next(favourites, ActivityVerticalPlayer.class).arrayVideo.get(0).getVideo());

        player.findViewById(R.id.llDownload).performClick();
        ActivityDownload downloads = next(player, ActivityDownload.class);
        clickItem(list(downloads, 1), 0);
        assertEquals(new File(folder, "TemplateVideoshort1.mp4").getPath(), next(downloads, ActivityVerticalPlayer.class).arrayVideo.get(0).getVideo());

        player.findViewById(R.id.llHome).performClick();
        next(player, ActivityShortVideoHome.class);
        // Home opens the short video home and closes the player.
        assertTrue(player.isFinishing());
    }

    @Test
    public void noFavouritesSaysSo() {
        ActivityDownload favourites = Robolectric.buildActivity(ActivityDownload.class, new Intent().putExtra("Fav", true)).setup().get();
        assertTrue(shown(favourites.findViewById(R.id.tvEmpty)));
    }

    private static ActivityVerticalPlayer player(int position, String... videos) {
        ArrayList<Videoitem> items = new ArrayList<>();
        for (String video : videos) {
            // The URL fills both of the first two Videoitem fields; only the name is fixed.
            items.add(new Videoitem(video, video, "name"));
        }
        Intent intent = new Intent().putExtra("itemsList", items).putExtra("position", position);
        ActivityVerticalPlayer player = Robolectric.buildActivity(ActivityVerticalPlayer.class, intent).setup().get();
        // Idling runs the work that setup posted before callers reach into the pages.
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    private static View page(ActivityVerticalPlayer player, int child) {
        // The index counts laid-out children of the RecyclerView, not adapter positions.
        return ((RecyclerView) player.findViewById(R.id.recycler)).getChildAt(child).findViewById(R.id.root_view);
    }

    private static String favourites(ActivityVerticalPlayer player) {
        // Likes are one string under MyFave in the Like preferences; mode 0 is MODE_PRIVATE, and
        // "" comes back when nothing is stored.
        return player.getSharedPreferences("Like", 0).getString("MyFave", "");
    }
}
