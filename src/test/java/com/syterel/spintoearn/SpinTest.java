/*
 * Tests the spin wheel screen. A spin disables the button and blocks Back until the prize dialog
 * appears. The prize is then added to the coins, one spin is taken from the count, and closing the
 * dialog turns the button back on. With no spins left, a click shows the completed dialog instead.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.SpinScreenAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class SpinTest {

    /**
     * Reads the text of a TextView inside a dialog; ScratchTest uses it too.
     */
    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void spinFromMenuAddsPrizeAndTakesOneSpin() {
        CoinStore.addCoins(5);
        FirstScreenAct menu = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        menu.findViewById(R.id.btn_spin).performClick();
        Host.knowWheelSound();
        SpinScreenAct spin = Robolectric.buildActivity(SpinScreenAct.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        // Opened from the menu, the screen starts with 20 spins.
        assertEquals("Spin Left : 20", spin.spinLeftText.getText().toString());

        spin.findViewById(R.id.btn_spin_wheel).performClick();
        // spinButton is static, so it is read through the class rather than through the screen.
        assertFalse(SpinScreenAct.spinButton.isEnabled());
        spin.onBackPressed();
        assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());
        assertFalse(spin.isFinishing());

        // 4100 ms of main looper time lets the wheel stop and the prize dialog show.
        ShadowLooper.idleMainLooper(4100, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Takes the number out of "You got N coins."; for example, "You got 40 coins." gives 40,
        // and 5 + 40 = 45 is then expected in both balances.
        int prize = Integer.parseInt(text(dialog, R.id.tvMsg).replaceAll("You got (\\d+) coins\\.", "$1"));
        assertTrue(prize >= 10);
        assertEquals(5 + prize, CoinStore.getCoins());
        assertEquals("Coins : " + (5 + prize), text(dialog, R.id.txtCoinsBalance));
        assertEquals("" + (5 + prize), spin.balanceText.getText().toString());
        assertEquals("Spin Left : 19", spin.spinLeftText.getText().toString());
        assertEquals(19, CoinStore.getSpins());

        dialog.findViewById(R.id.btnClose).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SpinScreenAct.spinButton.isEnabled());
        spin.onBackPressed();
        assertTrue(spin.isFinishing());
    }

    @Test
    public void everyPrizeCanBeChosen() {
        Host.knowWheelSound();
        SpinScreenAct spin = Robolectric.buildActivity(SpinScreenAct.class).setup().get();
        Set<Integer> chosen = new TreeSet<>();
        // 1000 draws are, in practice, enough to hit all 12 indices.
        for (int i = 0; i < 1000; i++) {
            chosen.add(spin.randomIndex());
        }
        assertEquals(12, chosen.size());
        // The highest index holds the 300 prize.
        assertEquals("300", spin.prizes.get(Collections.max(chosen)).topText);
    }

    @Test
    public void noSpinsLeftShowsCompletedDialog() {
        Host.knowWheelSound();
        // Built without the menu's intent, the screen has no spins to use, so a click opens the
        // completed dialog and spinState stays empty.
        SpinScreenAct spin = Robolectric.buildActivity(SpinScreenAct.class).setup().get();
        spin.findViewById(R.id.btn_spin_wheel).performClick();
        assertTrue(spin.completedDialog.isShowing());
        assertEquals("Today's spin completed.", text(spin.completedDialog, R.id.txt_you_lost));
        assertEquals("", spin.spinState);
        spin.completedDialog.findViewById(R.id.btn_double_your_coins).performClick();
        assertFalse(spin.completedDialog.isShowing());
    }
}
