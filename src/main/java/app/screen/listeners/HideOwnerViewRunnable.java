/*
 * Runnable that hides the ad layout of the activity held by the given spin ad listener.
 */
package app.screen.listeners;

import android.view.View;

public class HideOwnerViewRunnable implements Runnable {

    public final SpinAdListener owner;

    public HideOwnerViewRunnable(SpinAdListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.adLayout.setVisibility(View.GONE);
    }
}
