/*
 * Delayed task that reaches RulesScreenAct through its RulesAdListener and hides that activity's
 * adLayout.
 */
package app.screen.listeners;

import android.view.View;

public class RulesAdRetryRunnable implements Runnable {

    public final RulesAdListener listener;

    public RulesAdRetryRunnable(RulesAdListener listener) {
        this.listener=listener;
    }

    @Override
    public void run() {
        listener.activity.adLayout.setVisibility(View.GONE);
    }
}
