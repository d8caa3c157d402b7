// Stand-in for the ad service's client library, which is not rebuilt here: a full-screen ad that
// puts nothing on screen. A load answers later on the main thread with a blank ad (onAdLoaded);
// show() logs that it was shown and tells the listener onAdOpened.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        adRequest.answerLater(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This stub shows even before a load, unlike the library, which only logs a warning then.
     */
    public void show() {
        loaded = false;
        Log.i("InterstitialAd", "blank interstitial shown");
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
