/*
 * Dismisses the exit dialog and calls finishAffinity, which finishes BackActivity together with
 * the activities below it in the same task.
 */
package app.splash.handlers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;

import com.syterel.spintoearn.Splash.BackActivity;

public class ExitDialogConfirmListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public ExitDialogConfirmListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * The lint suppression covers finishAffinity, which requires API level 16.
     */
    @SuppressLint("NewApi")
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
