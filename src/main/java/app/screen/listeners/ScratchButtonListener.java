/*
 * Handles the scratch screen's button. It shows a prompt while the button is disabled, relaunches
 * the screen for another card while fewer than five cards are scratched, and otherwise records
 * completion and shows the completed dialog.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.syterel.spintoearn.Screen.ScratchScreenAct;

public class ScratchButtonListener implements View.OnClickListener {

    public final ScratchScreenAct screen;

    public ScratchButtonListener(ScratchScreenAct activity) {
        this.screen = activity;
    }

    @Override
    public void onClick(View view) {
        {
            // While the button is disabled only a prompt is shown.
            if (!screen.scratchButton.isEnabled()) {
                Toast.makeText(screen, "Please first scratch!", Toast.LENGTH_SHORT).show();
            } else if (screen.scratchPosition < 5) {
                // Restart the scratch screen for the next card
                Intent intent = new Intent(screen, ScratchScreenAct.class);
                // With CLEAR_TOP, a screen instance already in the task is reused instead of a new
                // copy being stacked on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("var", "false");
                screen.startActivity(intent);
            } else {
                // commit writes synchronously, so the flag is stored before the dialog appears.
                CoinStore.getPreferences().edit().putString("completeScratch", "complete").commit();
                screen.completedDialog.show();
            }
        }
    }
}
