// Stand-in for Google Mobile Ads (play-services-ads, not available here): written from the app's callers; every load fails (no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Posts r on the main looper; every load in this stand-in ends this way with a no-fill error. */
    static void postFailure(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.");
    }
}
