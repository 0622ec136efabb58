/*
 * Robolectric tests of the coin menu. The menu shows the balance stored in CoinStore and shows it
 * again on resume, and opens the rules, spin, scratch and redeem screens. It refills the daily
 * spin and scratch allowance once per day, and answers redeem with a dialog when there are no
 * coins.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.RedeemScreenAct;
import com.syterel.spintoearn.Screen.RulesScreenAct;
import com.syterel.spintoearn.Screen.ScratchScreenAct;
import com.syterel.spintoearn.Screen.SpinScreenAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class CoinMenuTest {

    /**
     * Clicks the view and takes the next started intent off the shadow's queue. It returns that
     * intent's class name, or null when the click started nothing. Taken intents are removed, so
     * each call sees only its own click.
     */
    static String open(FirstScreenAct menu, int id) {
        menu.findViewById(id).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void menuShowsBalanceAgainOnReturnAndOpensItsScreens() {
        // addCoins stores the value itself as the balance, so the menu should show exactly 7.
        CoinStore.addCoins(7);
        ActivityController<FirstScreenAct> controller = Robolectric.buildActivity(FirstScreenAct.class).setup();
        FirstScreenAct menu = controller.get();
        assertEquals("7", menu.balanceText.getText().toString());

        assertEquals(RulesScreenAct.class.getName(), open(menu, R.id.btn_rules));
        assertEquals(SpinScreenAct.class.getName(), open(menu, R.id.btn_spin));
        menu.findViewById(R.id.btn_scratch).performClick();
        Intent scratch = shadowOf(menu).getNextStartedActivity();
        assertEquals(ScratchScreenAct.class.getName(), scratch.getComponent().getClassName());
        // The menu asks the scratch screen to show its ad by passing "var" as "true".
        assertEquals("true", scratch.getStringExtra("var"));
        assertEquals(RedeemScreenAct.class.getName(), open(menu, R.id.btn_back));

        CoinStore.addCoins(90);
        // Pausing and resuming, without recreating the activity, shows that the balance is read
        // again on resume and not only at creation.
        controller.pause().resume();
        assertEquals("90", menu.balanceText.getText().toString());
    }

    @Test
    public void allowanceResetsOnceADayAndRedeemNeedsCoins() {
        SharedPreferences prefs = CoinStore.getPreferences();
        // The day is stored as yyMMdd. Formatting the time one day (86400000 ms) earlier gives a
        // stored date that differs from today's.
        String yesterday = new SimpleDateFormat("yyMMdd").format(new Date(System.currentTimeMillis() - 86400000L));
        prefs.edit().putString("date", yesterday).putInt("SpinCount", 3).putInt("TotalScratch", 1)
                .putInt("ScratchPosition", 4).putString("completeScratch", "complete").commit();
        Robolectric.buildActivity(FirstScreenAct.class).setup();
        // The new day refills spins to 20 and scratches to 5, resets the scratch position to 0,
        // clears the completion mark, and stores today's date.
        assertEquals(20, prefs.getInt("SpinCount", 0));
        assertEquals(5, prefs.getInt("TotalScratch", 0));
        assertEquals(0, prefs.getInt("ScratchPosition", -1));
        assertEquals("", prefs.getString("completeScratch", null));
        assertEquals(new SimpleDateFormat("yyMMdd").format(new Date()), prefs.getString("date", ""));

        // A second opening on the same day must leave a changed spin count alone, which shows the
        // refill runs once per day.
        prefs.edit().putInt("SpinCount", 4).commit();
        FirstScreenAct menu = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        assertEquals(4, prefs.getInt("SpinCount", 0));

        // Each test starts with fresh preferences, so the balance is 0. Redeem then starts no
        // screen and shows a dialog instead.
        assertNull(open(menu, R.id.btn_back));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("First earn the coins.", ((TextView) dialog.findViewById(R.id.txt)).getText().toString());
        dialog.findViewById(R.id.dismiss).performClick();
        assertFalse(dialog.isShowing());
    }
}
