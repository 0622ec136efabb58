/*
 * Forwards a click on its view to the scratch screen's back-press handling, so the view acts like
 * the system Back key.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.ScratchScreenAct;

public class BackPressListener implements View.OnClickListener {

    public final ScratchScreenAct screen;

    public BackPressListener(ScratchScreenAct activity) {
        this.screen = activity;
    }

    @Override
    public void onClick(View view) {
        screen.onBackPressed();
    }
}
