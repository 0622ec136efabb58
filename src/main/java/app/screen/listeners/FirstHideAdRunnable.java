/*
 * Runnable that sets FirstScreenAct's adLayout to GONE, removing it from layout; it holds the
 * activity directly, not a listener.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.FirstScreenAct;

public class FirstHideAdRunnable implements Runnable {

    public final FirstScreenAct activity;

    public FirstHideAdRunnable(FirstScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
