/*
 * Click handler that dismisses the one Dialog given to its constructor, whatever view was clicked.
 */
package app.screen.listeners;

import android.app.Dialog;
import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissClickListener(FirstRedeemClickListener listener, Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
