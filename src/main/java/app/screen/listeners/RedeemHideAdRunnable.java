/*
 * Runnable that sets RedeemScreenAct's adLayout to GONE. It holds the activity itself rather than
 * going through a listener.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.RedeemScreenAct;

public class RedeemHideAdRunnable implements Runnable {

    public final RedeemScreenAct activity;

    public RedeemHideAdRunnable(RedeemScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
