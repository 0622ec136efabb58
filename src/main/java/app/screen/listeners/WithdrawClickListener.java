/*
 * Withdraw button handler for WithDrawScreenAct. It validates the name and mobile fields,
 * refreshes the activity's coinBalance from CoinStore, then compares it with requiredCoins. Input
 * errors end in a toast. A large enough balance spends coins, clears the form and shows a success
 * alert; otherwise an alert names the coin total needed. The checks run in order, and the first
 * failure wins.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.syterel.spintoearn.Screen.WithDrawScreenAct;

public class WithdrawClickListener implements View.OnClickListener {
    public final WithDrawScreenAct activity;

    @Override
    public void onClick(View view) {
        String name = this.activity.nameField.getText().toString();
        String mob = this.activity.numberField.getText().toString();
        // Set before validation, so coinBalance is refreshed even when a check below fails.
        this.activity.coinBalance = CoinStore.getCoins();
        if (name.equals("")) {
            Toast.makeText(this.activity, "Please enter valid name", Toast.LENGTH_SHORT).show();
        } else if (mob.equals("") || mob.length() < 10 || mob.length() > 10) {
            Toast.makeText(this.activity, "Please enter valid mobile number", Toast.LENGTH_SHORT).show();
        } else if (this.activity.requiredCoins <= this.activity.coinBalance) {
            CoinStore.spendCoins(this.activity.coinBalance - this.activity.requiredCoins);
            this.activity.numberField.setText("");
            this.activity.nameField.setText("");
            AlertDialog.Builder resultBox = new AlertDialog.Builder(this.activity);
            resultBox.setTitle("Success!");
            resultBox.setMessage("We will pay your amount in 72 working hours.Please continue using this app.");
            // A null listener leaves OK with its default behaviour of closing the dialog.
            resultBox.setPositiveButton("OK", null);
            Dialog dialog = resultBox.create();
            // Non-cancelable, so back-press and outside taps cannot close it; only OK does.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            AlertDialog.Builder resultBox = new AlertDialog.Builder(this.activity);
            resultBox.setTitle("Alert!");
            // The message shows requiredCoins as the total to reach.
            resultBox.setMessage("Please Complete " + this.activity.requiredCoins + " Coins.");
            resultBox.setPositiveButton("OK", null);
            Dialog dialog = resultBox.create();
            dialog.setCancelable(false);
            dialog.show();
        }
    }
    public WithdrawClickListener(WithDrawScreenAct activity) {
        this.activity=activity;
    }
}
