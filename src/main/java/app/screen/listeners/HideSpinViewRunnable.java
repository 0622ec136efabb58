/*
 * Runnable that hides the spin screen's ad layout by setting it to GONE, which also frees its
 * layout space.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.SpinScreenAct;

public class HideSpinViewRunnable implements Runnable {

    public final SpinScreenAct screen;

    public HideSpinViewRunnable(SpinScreenAct activity) {
        this.screen = activity;
    }

    @Override
    public void run() {
        screen.adLayout.setVisibility(View.GONE);
    }
}
