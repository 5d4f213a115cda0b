/*
 * Checks the entry screen and the exit screen. The first test empties Home's static lists and
 * opens Home from the entry's start card. Once Home has filled those lists, it resumes the entry
 * to see the slider and the more-apps list pick them up. The second test answers the exit screen
 * twice through exit, which replays the back press, the for-result start and the returned result
 * by hand.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import static com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity.TestUtil.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.daltelio.magicalvideomaker.buigovideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The entry screen and the exit screen. */
@RunWith(RobolectricTestRunner.class)
public class EntryTest {

    @Test
    public void entryShowsWhatHomeLoadedOnReturn() {
        // These lists are static and outlive any one activity, so clearing them keeps data from
        // another test off the entry.
        Activity_Home.arrayBanner.clear();
        Activity_Home.arrayMore.clear();
        ActivityController<Activity_MyAdvertisement> controller = Robolectric.buildActivity(Activity_MyAdvertisement.class).setup();
        Activity_MyAdvertisement entry = controller.get();
        assertFalse(shown(entry.loopingViewPager));

        entry.findViewById(R.id.cvStart).performClick();
        next(entry, Activity_Home.class);
        waitFor(() -> Activity_Home.arrayMore.size() == 3 && Activity_Home.arrayBanner.size() == 2);
        // Pausing and resuming the same instance shows that the entry refreshes from the lists on
        // resume, not only on creation.
        controller.pause().resume();

        assertTrue(shown(entry.loopingViewPager));
        assertEquals(2, entry.adapterSlider.getListCount());
        assertEquals(3, entry.rvMoreapp.getAdapter().getItemCount());
    }

    @Test
    public void backAsksBeforeLeaving() {
        home();
        Activity_MyAdvertisement entry = Robolectric.buildActivity(Activity_MyAdvertisement.class).setup().get();

        assertFalse(exit(entry, R.id.tvNo));
        assertTrue(exit(entry, R.id.tvYes));
    }

    /** Presses back on the entry screen, answers the exit screen and tells whether the entry screen closed. */
    private boolean exit(Activity_MyAdvertisement entry, int answer) {
        // Back is expected to start the exit screen for result with request code 1001. The exit
        // activity is built from that very intent, and its result code is fed back, so the entry's
        // own result handling decides whether it finishes.
        entry.onBackPressed();
        ShadowActivity.IntentForResult request = shadowOf(entry).getNextStartedActivityForResult();
        assertEquals(1001, request.requestCode);
        Activity exit = Robolectric.buildActivity(Activity_ExitAd.class, request.intent).setup().get();
        assertEquals(3, ((Activity_ExitAd) exit).rvMoreapp.getAdapter().getItemCount());
        exit.findViewById(answer).performClick();
        shadowOf(entry).receiveResult(request.intent, shadowOf(exit).getResultCode(), null);
        return entry.isFinishing();
    }
}
