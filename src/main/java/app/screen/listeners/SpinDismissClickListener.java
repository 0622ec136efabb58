/*
 * Click handler that dismisses SpinScreenAct's completedDialog. The field is read at click time,
 * so it must be set before any click arrives.
 */
package app.screen.listeners;

import android.view.View;

import com.syterel.spintoearn.Screen.SpinScreenAct;

public class SpinDismissClickListener implements View.OnClickListener {

    public final SpinScreenAct activity;

    public SpinDismissClickListener(SpinScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.completedDialog.dismiss();
    }
}
