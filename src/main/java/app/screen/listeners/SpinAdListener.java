/*
 * Interstitial ad callbacks for SpinScreenAct. When an ad finishes loading, the activity's
 * adLayout is hidden and the ad shown. On a load error the code and message are logged, and a
 * HideOwnerViewRunnable built with this listener is posted to run two seconds later. The
 * activity's fields are read at callback time.
 */
package app.screen.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.syterel.spintoearn.Screen.SpinScreenAct;

public class SpinAdListener implements InterstitialAdListener {

    public final SpinScreenAct activity;

    public SpinAdListener(SpinScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "hr" + adError.getErrorCode() + " " + adError.getErrorMessage());
        // Handler() binds to the current thread's Looper; the post runs once after 2000 ms.
        new Handler().postDelayed(new HideOwnerViewRunnable(this), 2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Returns early if interstitialAd is null or not yet loaded, so show() runs only for a
        // loaded ad.
        if(activity.interstitialAd==null || !activity.interstitialAd.isAdLoaded()){
            return;
        }
        activity.adLayout.setVisibility(View.GONE);
        activity.interstitialAd.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
