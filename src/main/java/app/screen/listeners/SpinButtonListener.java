/*
 * Starts a spin when spins remain: it disables the shared spin button, plays the sound, turns the
 * wheel to a random index and marks the screen as spinning.
 */
package app.screen.listeners;

import storage.CoinStore;

import android.view.View;

import com.syterel.spintoearn.Screen.SpinScreenAct;

import rubikstudio.library.LuckyWheelView;

public class SpinButtonListener implements View.OnClickListener {
    public final SpinScreenAct screen;
    public final LuckyWheelView wheel;

    public SpinButtonListener(SpinScreenAct screen, LuckyWheelView wheel) {
        this.screen = screen;
        this.wheel = wheel;
    }

    @Override
    public void onClick(View view) {
        // Only a count of exactly zero shows the dialog; for example, 3 becomes "3" and spins.
        if (String.valueOf(CoinStore.getSpins()).equals("0")) {
            screen.completedDialog.show();
        } else {
            SpinScreenAct.spinButton.setEnabled(false);
            screen.spinSound.start();
            wheel.startLuckyWheelWithTargetIndex(screen.randomIndex());
            screen.spinState = "isSpin";
        }
    }
}
