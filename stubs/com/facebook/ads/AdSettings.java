// Stand-in for the Audience Network SDK's AdSettings: here only a test switch for ad loading.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {
    /**
     * Test-only switch. Null (the default): every loadAd answers onAdLoaded. Set to an AdError:
     * every loadAd answers onError with it.
     */
    public static AdError loadError;

    /** Answers a loadAd on the main thread: onAdLoaded, or onError with loadError if set. */
    static void answerLoad(final Ad ad, final AdListener listener) {
        final AdError error = loadError;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (error == null) {
                    listener.onAdLoaded(ad);
                } else {
                    listener.onError(ad, error);
                }
            }
        });
    }
}
