// Stand-in for the Audience Network SDK's NativeAdListener: adds the media callback.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
