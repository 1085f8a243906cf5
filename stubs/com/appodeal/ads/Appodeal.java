// Stand-in for the Appodeal ad SDK, not served here. A rewarded video (128) fails to load; an
// interstitial (1) loads after initialize, and show shows only that. Calls are logged.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Appodeal {
    private static final String TAG = "Appodeal";
    private static RewardedVideoCallbacks rewardedVideoCallbacks;
    private static InterstitialCallbacks interstitialCallbacks;
    private static boolean interstitialLoaded;

    /**
     * Only logs here; the Appodeal SDK uses this setting to decide whether it caches the given ad
     * types by itself.
     */
    public static void setAutoCache(int adTypes, boolean autoCache) {
        Log.i(TAG, "setAutoCache " + adTypes + " " + autoCache);
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        Log.i(TAG, "initialize " + adTypes);
        if (adTypes == 1) {
            new Handler(Looper.getMainLooper()).post(() -> {
                interstitialLoaded = true;
                if (interstitialCallbacks != null) {
                    interstitialCallbacks.onInterstitialLoaded(false);
                }
            });
        }
    }

    public static void cache(Activity activity, int adTypes) {
        Log.i(TAG, "cache " + adTypes);
        if (adTypes == 128) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
                }
            });
        }
    }

    public static boolean show(Activity activity, int adTypes) {
        boolean shown = adTypes == 1 && interstitialLoaded;
        Log.i(TAG, "show " + adTypes + (shown ? " shown" : ""));
        return shown;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        Log.i(TAG, "setRewardedVideoCallbacks");
        rewardedVideoCallbacks = callbacks;
    }
}
