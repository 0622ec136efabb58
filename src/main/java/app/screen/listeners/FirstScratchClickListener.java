/*
 * Click handler that launches ScratchScreenAct from FirstScreenAct with one string extra.
 */
package app.screen.listeners;

import android.content.Intent;
import android.view.View;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.ScratchScreenAct;

public class FirstScratchClickListener implements View.OnClickListener {

    public final FirstScreenAct activity;

    public FirstScratchClickListener(FirstScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ScratchScreenAct.class);
        // The extra "var" is the string "true", not a boolean, so the receiving screen must read
        // it with getStringExtra.
        intent.putExtra("var", "true");
        activity.startActivity(intent);
    }
}
