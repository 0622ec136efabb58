/*
 * Redeem button handler for FirstScreenAct. With a zero coin balance it shows a non-cancelable
 * translucent message dialog instead of moving on. Any other balance starts RedeemScreenAct.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syterel.spintoearn.R;
import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.RedeemScreenAct;

public class FirstRedeemClickListener implements View.OnClickListener {

    public final FirstScreenAct activity;

    public FirstRedeemClickListener(FirstScreenAct activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        // Reads CoinStore at click time; only a balance of exactly zero is blocked, so 1 coin
        // already opens the redeem screen.
        if (CoinStore.getCoins() == 0) {
            Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_show_message);
            // Back-press cannot close it; the dismiss control wired below closes it through
            // DialogDismissClickListener.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.txt)).setText("First earn the coins.");
            // Hides the layout's second text line, leaving the single message visible.
            dialog.findViewById(R.id.txt1).setVisibility(View.GONE);
            dialog.findViewById(R.id.dismiss).setOnClickListener(new DialogDismissClickListener(this, dialog));
            dialog.show();
            return;
        }
        activity.startActivity(new Intent(activity, RedeemScreenAct.class));
    }
}
