/*
 * Runnable that sets ScratchScreenAct's adLayout to GONE, removing it from layout. It holds the
 * activity directly, not through a listener.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.ScratchScreenAct;

public class ScratchHideAdRunnable implements Runnable {

    public final ScratchScreenAct activity;

    public ScratchHideAdRunnable(ScratchScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        activity.adLayout.setVisibility(View.GONE);
    }
}
