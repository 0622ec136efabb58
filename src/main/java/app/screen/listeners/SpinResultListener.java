/*
 * Runs when the wheel stops on a prize. It reads the prize's coin amount from its top text, lowers
 * the stored spin count, and updates the screen's labels and coins. It then shows a dialog that
 * cannot be cancelled, whose close button dismisses it and re-enables spinning.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.syterel.spintoearn.R;
import com.syterel.spintoearn.Screen.SpinScreenAct;

import rubikstudio.library.LuckyWheelView;


public class SpinResultListener implements LuckyWheelView.LuckyRoundItemSelectedListener {

    public final SpinScreenAct screen;

    public SpinResultListener(SpinScreenAct screen) {
        this.screen = screen;
    }

    @Override
    public void LuckyRoundItemSelected(int whichPrize) {
            int coins = CoinStore.getCoins();
            // topText must parse as an integer or parseInt throws; with 50 coins and a prize of
            // 20, val is 70.
            int val = Integer.parseInt(screen.prizes.get(whichPrize).topText) + coins;
            screen.spinsLeft = CoinStore.getSpins();
            screen.spinsLeft--;
            screen.spinState = "";
            CoinStore.getPreferences().edit().putInt("SpinCount", screen.spinsLeft).commit();
            screen.spinLeftText.setText("Spin Left : " + screen.spinsLeft);
            screen.balanceText.setText("" + val);
            CoinStore.addCoins(val);

            Dialog dialog = new Dialog(screen, android.R.style.Theme_Translucent);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.emplayed_successful_spin);
            // Back and outside taps cannot close it; only btnClose, which also re-enables the spin
            // button.
            dialog.setCancelable(false);
            ((TextView) dialog.findViewById(R.id.txtCoinsBalance)).setText("Coins : " + CoinStore.getCoins());
            ((TextView) dialog.findViewById(R.id.tvMsg)).setText("You got " + screen.prizes.get(whichPrize).topText + " coins.");
            dialog.findViewById(R.id.btnClose).setOnClickListener(new DialogDismissListener(this, dialog));
            dialog.show();
    }
}
