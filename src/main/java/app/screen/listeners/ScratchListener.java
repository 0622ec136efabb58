/*
 * Reveal callback for the scratch card on ScratchScreenAct. On a full reveal it takes the value at
 * the activity's current scratchPosition and credits coins through CoinStore. It then shows a
 * non-cancelable win dialog whose close button goes to ScratchWinClickListener, which advances the
 * position.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.cooltechworks.views.ScratchTextView;
import com.syterel.spintoearn.R;
import com.syterel.spintoearn.Screen.ScratchScreenAct;

public class ScratchListener implements ScratchTextView.IRevealListener {

    public final ScratchScreenAct activity;

    public ScratchListener(ScratchScreenAct activity) {
        this.activity=activity;
    }

    /**
     * The card's value is won at once; the win dialog's close control moves on to the next card.
     */
    @Override
    public void onRevealed(ScratchTextView scratchTextView) {
        // scratchPosition must index within scratchValues, or this throws
        // ArrayIndexOutOfBoundsException.
        String value = activity.scratchValues[activity.scratchPosition];
        // The value must be a decimal integer string or parseInt throws NumberFormatException.
        // Example: a balance of 40 and value "25" give newBalance 65.
        int newBalance = CoinStore.getCoins() + Integer.parseInt(value);
        CoinStore.addCoins(newBalance);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.emplayed_successful_spin);
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.txtCoinsBalance)).setText("Coins : " + newBalance);
        ((TextView) dialog.findViewById(R.id.tvMsg)).setText("You got " + value + " coins.");
        // newBalance is handed to the close handler, which puts the same number into the
        // activity's balance text.
        dialog.findViewById(R.id.btnClose).setOnClickListener(new ScratchWinClickListener(this, dialog, newBalance));
        dialog.show();
    }

    /**
     * Partial reveal progress is ignored; only the full reveal acts.
     */
    @Override
    public void onRevealPercentChangedListener(ScratchTextView scratchTextView, float percent) {
    }
}
