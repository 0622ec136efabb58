/*
 * Delayed task that reaches FirstScreenAct through its FirstAdListener and sets the activity's
 * adLayout to GONE.
 */
package app.screen.listeners;

import android.view.View;

public class FirstAdRetryRunnable implements Runnable {

    public final FirstAdListener listener;

    public FirstAdRetryRunnable(FirstAdListener listener) {
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.activity.adLayout.setVisibility(View.GONE);
    }
}
