/*
 * Click handler that opens RulesScreenAct from FirstScreenAct. It uses the activity both as the
 * Intent context and to launch it, with no extras attached.
 */
package app.screen.listeners;

import android.content.Intent;
import android.view.View;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.RulesScreenAct;

public class FirstRulesClickListener implements View.OnClickListener {

    public final FirstScreenAct activity;

    public FirstRulesClickListener(FirstScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RulesScreenAct.class));
    }
}
