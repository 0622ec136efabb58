/*
 * Runnable that clears StartActivity's backPressedOnce flag, so a back press after the task runs
 * is treated as the first one again.
 */
package app.splash.handlers;

import com.syterel.spintoearn.Splash.StartActivity;

public class StartFlagResetTask implements Runnable {
    public final StartActivity activity;

    public StartFlagResetTask(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.backPressedOnce = false;
    }
}
