/*
 * Click handler that opens SpinScreenAct from FirstScreenAct with a plain Intent that carries no
 * extras.
 */
package app.screen.listeners;

import android.content.Intent;
import android.view.View;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.SpinScreenAct;

public class FirstSpinClickListener implements View.OnClickListener {

    public final FirstScreenAct activity;

    public FirstSpinClickListener(FirstScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SpinScreenAct.class));
    }
}
