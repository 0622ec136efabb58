/*
 * Close handler for the scratch win dialog. It dismisses the dialog, uses up one scratch, moves to
 * the next card and saves both counters in CoinStore's preferences. It then re-enables the scratch
 * button and refreshes the balance and remaining-count text.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.app.Dialog;
import android.view.View;

public class ScratchWinClickListener implements View.OnClickListener {

    public final Dialog dialog;
    /**
     * Balance computed at reveal time; it is shown as-is in balanceText.
     */
    public final int value;
    public final ScratchListener owner;

    public ScratchWinClickListener(ScratchListener owner, Dialog myDialog, int value) {
        this.owner = owner;
        this.dialog = myDialog;
        this.value = value;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        // Example: 5 scratches left at position 2 become 4 left at position 3.
        owner.activity.totalScratch--;
        // commit() writes synchronously before returning, so each counter is stored as soon as it
        // changes.
        CoinStore.getPreferences().edit().putInt("TotalScratch", owner.activity.totalScratch).commit();
        owner.activity.scratchPosition++;
        CoinStore.getPreferences().edit().putInt("ScratchPosition", owner.activity.scratchPosition).commit();
        owner.activity.scratchButton.setEnabled(true);
        owner.activity.balanceText.setText(String.valueOf(value));
        owner.activity.scratchLeftText.setText("Scratch left : " + owner.activity.totalScratch);
    }
}
