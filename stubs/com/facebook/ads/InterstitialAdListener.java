// Stand-in for the Audience Network SDK's InterstitialAdListener: adds the display callbacks.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
