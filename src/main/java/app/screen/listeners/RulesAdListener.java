/*
 * Interstitial ad callbacks for RulesScreenAct. Once an ad loads, the activity's adLayout is
 * hidden and the ad shown. On error the code and message are logged, and RulesAdRetryRunnable
 * hides adLayout two seconds later. The activity's fields are read at callback time.
 */
package app.screen.listeners;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.syterel.spintoearn.Screen.RulesScreenAct;

public class RulesAdListener implements InterstitialAdListener {

    public final RulesScreenAct activity;

    public RulesAdListener(RulesScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.i("hr", "hr" + adError.getErrorCode() + " " + adError.getErrorMessage());
        // Handler() takes the calling thread's Looper, so the runnable runs there once after 2000
        // ms.
        new Handler().postDelayed(new RulesAdRetryRunnable(this), 2000);
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Returns early when interstitialAd is missing or reports not loaded, so show() is never
        // called on an unready ad.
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
