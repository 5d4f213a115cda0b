/*
 * Test helpers that open the app's screens under Robolectric and wait for the main-looper work
 * those screens start. waitFor drives the main looper until a condition holds, and home and list
 * build on it. next opens whatever screen an earlier screen started. home first empties the static
 * lists of Activity_Home and the FbAds category list, so a test does not see the shared state that
 * an earlier test left behind.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoAd.FbAds;
import com.daltelio.magicalvideomaker.buigovideomaker.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Helpers of the Robolectric tests, which run against the stub server that the build starts. */
class TestUtil {

    /** Runs the main looper, where the network answers arrive, until the condition holds (10 s at most). */
    static void waitFor(BooleanSupplier condition) {
        // 200 rounds of a 50 ms sleep make the 10 s. The condition is checked before each idle, so
        // a condition that already holds returns without running the looper.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This fails the test when the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the screen that `from` started last, after checking that it is the expected one. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, the intent is null and this line fails with a
        // NullPointerException rather than an assertion error.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Opens Home and waits until it loaded the config (its dialog closed) and the template list from
     * the stub server. A load left running by an earlier test may fill the list first.
     */
    static Activity_Home home() {
        Activity_Home.arrayMore.clear();
        Activity_Home.arrayBanner.clear();
        FbAds.getInstance().categoryList = new ArrayList<>();
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        // This is read right after setup, before the looper runs again, so it is the last dialog
        // that setup showed.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing() && FbAds.getInstance().categoryList.size() > 0);
        return home;
    }

    /** The stub server's address, from the API address that the config gave. */
    static String server() {
        // Every occurrence of /api/ is replaced, so an apiUrl ending in /api/ gives the same
        // address ending in a single slash.
        return FbAds.getInstance().apiUrl.replace("/api/", "/");
    }

    /** The list of the screen (rvList) once it holds `count` items. */
    static RecyclerView list(Activity activity, int count) {
        RecyclerView list = activity.findViewById(R.id.rvList);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        return list;
    }

    static void clickItem(RecyclerView list, int position) {
        // Idling first lets the list lay out its rows; findViewHolderForAdapterPosition returns
        // null for a position that has no laid-out row.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
