/*
 * Runnable that opens StartActivity and finishes the splash screen when the splash activity is
 * still active. Otherwise it calls onBackPressed instead of navigating.
 */
package app.splash.handlers;

import android.content.Intent;

import com.syterel.spintoearn.Splash.SplashActivity;
import com.syterel.spintoearn.Splash.StartActivity;

public class SplashNavigationTask implements Runnable {
    public final SplashActivity activity;

    public SplashNavigationTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // isActive is read when the task runs, so a delayed post respects the activity's state at
        // that later moment.
        if (activity.isActive) {
            Intent startIntent = new Intent(activity, StartActivity.class);
            activity.startActivity(startIntent);
            activity.finish();
        } else {
            activity.onBackPressed();
        }
    }
}
