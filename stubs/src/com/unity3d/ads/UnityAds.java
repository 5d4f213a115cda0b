// Stand-in for Unity Ads: there is no ad service here, so no ad is ever ready and a show reports
// an error to the listeners.
package com.unity3d.ads;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static String gameId;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void setListener(IUnityAdsListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    public static void initialize(Activity activity, String id, boolean testMode) {
        gameId = id;
    }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity) {
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsError(gameId == null ? UnityAdsError.NOT_INITIALIZED : UnityAdsError.SHOW_ERROR, "no ad is ready");
        }
    }
}
