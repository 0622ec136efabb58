// Stand-in for the Audience Network SDK's AdListener: the callbacks every ad answers through.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
