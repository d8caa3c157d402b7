// Stand-in for the ad service's client library, which is not rebuilt here: a request carries
// nothing; the error codes are those a failed load reports.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Answers a load later on the main thread, as the ad service does. */
    void answerLater(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
