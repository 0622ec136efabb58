/*
 * Runnable that sets RulesScreenAct's adLayout to GONE, so it no longer takes space; it holds the
 * activity directly.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.RulesScreenAct;

public class RulesHideAdRunnable implements Runnable {

    public final RulesScreenAct activity;

    public RulesHideAdRunnable(RulesScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
