// Stand-in for Unity Ads: there is no ad service here, so no ad is ready unless a test's own call
// to load() makes one; a show starts that ad, finish() ends it, and with none a show reports an
// error to the listeners.
package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, SHOW_ERROR }

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static String gameId;
    private static boolean loaded;

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    public static void setListener(IUnityAdsListener listener) {
        listeners.clear();
        listeners.add(listener);
    }

    /**
     * Only the id is kept; activity and testMode are ignored and nothing is initialized, while the
     * real SDK contacts its ad service here.
     */
    public static void initialize(Activity activity, String id, boolean testMode) {
        gameId = id;
    }

    public static boolean isReady() {
        return loaded;
    }

    /** Tests only: makes one ad ready. */
    public static void load() {
        loaded = true;
    }

    /** Tests only: the shown ad ends, for every listener. */
    public static void finish(FinishState state) {
        for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
            listener.onUnityAdsFinish(gameId, state);
        }
    }

    public static void show(Activity activity) {
        if (loaded) {
            loaded = false;
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsStart(gameId);
            }
            return;
        }
        for (IUnityAdsListener listener : listeners) {
            listener.onUnityAdsError(gameId == null ? UnityAdsError.NOT_INITIALIZED : UnityAdsError.SHOW_ERROR, "no ad is ready");
        }
    }
}
