/*
 * On the exit dialog's cancel button, closes the dialog, opens StartActivity and finishes
 * BackActivity, so the user goes back to the start screen.
 */
package app.splash.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syterel.spintoearn.Splash.BackActivity;
import com.syterel.spintoearn.Splash.StartActivity;

public class ExitDialogCancelListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public ExitDialogCancelListener(BackActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed before finish() so that it is not left attached to an activity that
        // is going away.
        dialog.cancel();
        Intent startIntent = new Intent(activity, StartActivity.class);
        activity.startActivity(startIntent);
        activity.finish();
    }
}
