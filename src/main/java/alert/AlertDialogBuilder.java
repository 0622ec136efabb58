package alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds an AlertDialog from the params its callers fill in.
 */
public class AlertDialogBuilder {

    public static class AlertParams {
        public CharSequence mTitle;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
    }

    public static class ResultAlertBuilder {
        public final Activity activity;
        public final AlertParams params = new AlertParams();

        public ResultAlertBuilder(Activity activity) {
            this.activity = activity;
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(activity)
                    .setTitle(params.mTitle)
                    .setMessage(params.mMessage)
                    .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                    .create();
        }
    }
}
