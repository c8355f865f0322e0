// Stand-in for the Vungle SDK (not served by any registry). No ad server is reached: init succeeds
// once per process, loadAd reports loaded, canPlayAd is true only after a load, and playAd plays
// (logs) the loaded ad. Callbacks come later, on the main looper, as the SDK's do.
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

import x3.k_2;
import x3.m_2;
import x3.q_2;

public class Vungle {
    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();

    public static boolean isInitialized() {
        return initialized;
    }

    public static void init(String appId, Context context, final k_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                initialized = true;
                callback.b();
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void loadAd(final String placementId, final m_2 callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded.add(placementId);
                callback.b(placementId);
            }
        });
    }

    /**
     * Ignores config and never calls the callback, while the SDK reports the start and end of play
     * through it; an unloaded placement just does nothing here.
     */
    public static void playAd(String placementId, AdConfig config, q_2 callback) {
        if (loaded.remove(placementId)) {
            Log.d("Vungle", "played ad " + placementId);
        }
    }
}
