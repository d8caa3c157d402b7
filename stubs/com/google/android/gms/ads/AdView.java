// Stand-in for the ad service's client library, which is not rebuilt here: a banner view that
// shows nothing. A load answers later on the main thread with a blank ad: onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Unlike the library, loading never throws for an unset ad unit id or ad size.
     */
    public void loadAd(AdRequest adRequest) {
        adRequest.answerLater(() -> {
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    public void destroy() {
        adListener = null;
    }
}
