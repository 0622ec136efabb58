/*
 * Closes the dialog it was built with and re-enables the spin screen's shared spin button,
 * allowing another spin.
 */
package app.screen.listeners;

import android.app.Dialog;
import android.view.View;

import com.syterel.spintoearn.Screen.SpinScreenAct;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(SpinResultListener resultListener, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The spin button is a static field, reached without holding the screen.
        SpinScreenAct.spinButton.setEnabled(true);
    }
}
