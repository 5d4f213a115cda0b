/*
 * Launches whatever activity the manifest marks as launcher, under Robolectric, and prints a text
 * outline of that screen. start resolves the launch intent, builds the activity from it and hands
 * its decor view to print, which walks the tree depth first. Each visible labelled text prints as
 * one line, and lists and pagers print their item counts.
 */
package com.daltelio.magicalvideomaker.buigovideomaker.HotBuigoActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.asksira.loopingviewpager.LoopingPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (README): opens the manifest's launcher activity as Android would and prints
 * what the entry screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        // No class is named here; the package manager resolves the launcher from the manifest, so
        // changing it needs no edit.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the views printed are those of a fully shown
        // screen.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Opened " + launcher.getSimpleName() + ":");
        print(activity.getWindow().getDecorView());
    }

    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
        // A Button is a TextView, so this test must come before the ViewGroup branch; an empty
        // text view matches no branch and prints nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ((TextView) view).getText());
        } else if (view instanceof RecyclerView) {
            // Lists and pagers print a count and are not descended into, so their rows never
            // appear in the outline.
            System.out.println("  " + name + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof ViewPager) {
            System.out.println("  " + name + ((LoopingPagerAdapter<?>) ((ViewPager) view).getAdapter()).getListCount() + " items");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
