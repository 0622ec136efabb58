package app.screen.listeners;

import com.cooltechworks.views.ScratchTextView;
import com.syterel.spintoearn.Screen.ScratchScreenAct;

/**
 * Reveal listener for the scratch view. Changes in revealed percentage are ignored.
 */
public class ScratchListener implements ScratchTextView.IRevealListener {

    public final ScratchScreenAct activity;

    public ScratchListener(ScratchScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onRevealPercentChangedListener(ScratchTextView scratchTextView, float percent) {
    }
}
