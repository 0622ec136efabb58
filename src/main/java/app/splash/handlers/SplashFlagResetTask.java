/*
 * Runnable that clears MainsplshActivity's backPressedOnce flag, so a back press after the task
 * runs is treated as the first one again.
 */
package app.splash.handlers;

import com.syterel.spintoearn.Splash.MainsplshActivity;

public class SplashFlagResetTask implements Runnable {
    public final MainsplshActivity activity;

    public SplashFlagResetTask(MainsplshActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
