/*
 * Delayed task that reaches RedeemScreenAct through its RedeemAdListener and sets that activity's
 * adLayout to GONE.
 */
package app.screen.listeners;

import android.view.View;

public class RedeemAdRetryRunnable implements Runnable {

    public final RedeemAdListener listener;

    public RedeemAdRetryRunnable(RedeemAdListener listener) {
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.activity.adLayout.setVisibility(View.GONE);
    }
}
