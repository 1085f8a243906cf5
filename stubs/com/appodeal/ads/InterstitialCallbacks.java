// Stand-in for the Appodeal ad SDK's interstitial listener.
package com.appodeal.ads;

public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean isPrecache);
}
