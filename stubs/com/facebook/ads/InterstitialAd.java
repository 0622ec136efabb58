// Stand-in for the Audience Network SDK's InterstitialAd: loads and "shows" without any network.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Answers on the main thread: onAdLoaded, or onError with AdSettings.loadError if set. */
    public void loadAd() {
        loaded = AdSettings.loadError == null;
        AdSettings.answerLoad(this, listener);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Reports the ad displayed; always returns true. */
    public boolean show() {
        if (listener != null) {
            listener.onInterstitialDisplayed(this);
        }
        return true;
    }
}
