// Stand-in for the Appodeal ad SDK, which no registry here serves. It reaches no ad network, so no
// ad loads: caching a rewarded video (128) reports a failed load later on the main thread, and
// show shows nothing. Each call is logged under the tag "Appodeal" with its ad type.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Appodeal {
    private static final String TAG = "Appodeal";
    private static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void setAutoCache(int adTypes, boolean autoCache) {
        Log.i(TAG, "setAutoCache " + adTypes + " " + autoCache);
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        Log.i(TAG, "initialize " + adTypes);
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
        Log.i(TAG, "show " + adTypes);
        return false;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        Log.i(TAG, "setRewardedVideoCallbacks");
        rewardedVideoCallbacks = callbacks;
    }
}
