/*
 * Exercises Activity_Home against the test server. It covers the loaded config and templates, and
 * the VPN notice that stops loading. It also covers the loading dialog on a non-JSON answer and on
 * early destroy, the empty native ad container and the screens its buttons open. Results land in
 * statics on Activity_Home and in the FbAds singleton, so tests reset the fields they assert on
 * first.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import static com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.ArrayList;

/** Home: its config, the VPN block, the native ad and its four buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeLoadsConfigAndTemplates() {
        // Nulled so the check below proves Home set the API address from the config it loaded.
        FbAds.getInstance().apiUrl = null;
        Activity_Home home = home();

        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Loading...", shadowOf(dialog).getMessage());
        // The dialog carries "Loading..." and must be dismissed once the config has arrived.
        assertFalse(dialog.isShowing());
        assertEquals(3, Activity_Home.arrayMore.size());
        assertEquals("Quote Maker", Activity_Home.arrayMore.get(1).getName());
        assertEquals(2, Activity_Home.arrayBanner.size());
        // The server listens on a loopback port chosen at run time, so only the start and end of
        // the address are compared.
        assertTrue(FbAds.getInstance().apiUrl.startsWith("http://127.0.0.1:") && FbAds.getInstance().apiUrl.endsWith("/api/"));
        assertEquals("Birthday", FbAds.getInstance().categoryList.get(0).getName());
        assertEquals(8, FbAds.getInstance().videoLists.size());
    }

    @Test
    public void vpnBlocksTheConfigAndStaysOnItsNotice() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        // Gives the active network a VPN transport, which Home is expected to detect before
        // loading anything.
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // Emptied so that its staying empty shows the config request never ran.
        Activity_Home.arrayMore.clear();

        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        ActivityVpnNetwork notice = next(home, ActivityVpnNetwork.class);
        notice.onBackPressed();
        // Idling runs anything the back press posted before the check that the notice did not
        // close.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(notice.isFinishing());
        // No dialog at all means the loading dialog was never created.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Activity_Home.arrayMore.isEmpty());
    }

    /** Home whose config address answers "not found" in plain text. */
    public static class NotJsonConfigHome extends Activity_Home {
        @Override
        public String getmoreapp() {
            return super.getmoreapp() + "/missing";
        }
    }

    @Test
    public void loadingDialogClosesOnAnAnswerThatIsNotJsonAndWhenHomeCloses() {
        Robolectric.buildActivity(NotJsonConfigHome.class).setup();
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        // The dialog must close even when the answer cannot be parsed.
        waitFor(() -> !dialog.isShowing());

        // A fresh empty list lets the last wait see a config answer that arrives after this Home
        // is destroyed.
        FbAds.getInstance().categoryList = new ArrayList<>();
        // create() alone leaves the request in flight, so the dialog is still up when the activity
        // is destroyed.
        ActivityController<Activity_Home> leaving = Robolectric.buildActivity(Activity_Home.class).create();
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        leaving.destroy();
        // Destroy must dismiss the dialog itself, because a dialog left showing past its activity
        // leaks its window.
        assertFalse(loading.isShowing());
        // The answer still arrives after Home is gone.
        waitFor(() -> FbAds.getInstance().categoryList.size() > 0);
    }

    @Test
    public void withNoNativeAdTheContainerStaysEmpty() {
        Activity_Home home = home();
        assertEquals(0, home.mBinding.nativeAdContainer.getChildCount());

    }

    @Test
    public void buttonsOpenTheirScreens() {
        Activity_Home home = home();
        int[] buttons = {R.id.btn_create_video, R.id.btn_my_video, R.id.btn_video_category, R.id.btnShort};
        Class<?>[] screens = {Activity_VideoList.class, Activity_MyVideo.class, Activity_CategoryList.class, ActivityShortVideoHome.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each turn sees only the
            // screen its own button opened.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        home.findViewById(R.id.btn_video_category).performClick();
        // The category screen receives the three loaded categories as a serializable extra named
        // categoryList.
        assertEquals(3, ((ArrayList<?>) shadowOf(home).getNextStartedActivity().getSerializableExtra("categoryList")).size());
    }
}
