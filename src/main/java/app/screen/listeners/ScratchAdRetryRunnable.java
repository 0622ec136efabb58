/*
 * Delayed task that reaches ScratchScreenAct through its ScratchAdListener and sets that
 * activity's adLayout to GONE.
 */
package app.screen.listeners;

import android.view.View;

public class ScratchAdRetryRunnable implements Runnable {

    public final ScratchAdListener listener;

    public ScratchAdRetryRunnable(ScratchAdListener listener) {
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.activity.adLayout.setVisibility(View.GONE);
    }
}
