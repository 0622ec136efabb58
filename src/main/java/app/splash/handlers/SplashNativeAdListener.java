/*
 * Listens to a native ad load for MainsplshActivity and logs media download, click, impression and
 * error events. When the loaded ad is the one the activity currently holds, it fills the ad view
 * and hides the list and fallback layouts.
 */
package app.splash.handlers;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.syterel.spintoearn.Splash.MainsplshActivity;

public class SplashNativeAdListener implements NativeAdListener {
    public final MainsplshActivity activity;

    public SplashNativeAdListener(MainsplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e("MainsplshActivity", "Native ad finished downloading all assets.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e("abc", "abc" + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for a different ad object, or one that arrives after nativeAd was cleared, is
        // ignored so that an old load cannot replace the current display.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            return;
        }
        MainsplshActivity.triggerPopulateAd(activity, activity.nativeAd);
        // The other two layouts are hidden only after the ad is filled in, so they stay visible if
        // the ad never loads.
        activity.listLayout.setVisibility(View.GONE);
        activity.fallbackLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("MainsplshActivity", "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("MainsplshActivity", "Native ad impression logged!");
    }
}
