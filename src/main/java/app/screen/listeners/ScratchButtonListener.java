package app.screen.listeners;

import storage.CoinStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syterel.spintoearn.Screen.ScratchScreenAct;

public class ScratchButtonListener implements View.OnClickListener {

    public final ScratchScreenAct screen;

    public ScratchButtonListener(ScratchScreenAct activity) {
        this.screen = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        {
            // While the button is disabled only a prompt is shown; duration 0 is
            // Toast.LENGTH_SHORT.
            if (!screen.scratchButton.isEnabled()) {
                Toast.makeText(screen, "Please first scratch!", 0).show();
            } else if (screen.scratchPosition < 5) {
                // Restart the scratch screen as a fresh task (NEW_TASK | CLEAR_TASK)
                Intent intent = new Intent(screen, ScratchScreenAct.class);
                intent.addFlags(335544320);
                intent.putExtra("var", "false");
                screen.startActivity(intent);
            } else {
                // From position 5 on, the flag is saved with a synchronous commit() before the
                // completed dialog appears.
                CoinStore.getPreferences().edit().putString("completeScratch", "complete").commit();
                screen.completedDialog.show();
            }
        }
    }
}
