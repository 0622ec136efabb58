/*
 * Drives the menu's rules and redeem buttons and the withdraw form. Redeem lists six amounts in a
 * two-column grid, and each one opens the withdraw form with its amount as the "rupee" extra. The
 * form checks the name and mobile number first, then the coin balance. On success it takes the
 * coins, clears both fields and shows a "Success!" alert.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.animation.Animation;
import android.view.ViewGroup;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.RedeemScreenAct;
import com.syterel.spintoearn.Screen.RulesScreenAct;
import com.syterel.spintoearn.Screen.WithDrawScreenAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class RulesRedeemWithdrawTest {

    /**
     * Clicks a menu button and returns the intent it started; getNextStartedActivity also removes
     * that intent, so each call sees only the newest start.
     */
    static Intent open(FirstScreenAct menu, int id) {
        menu.findViewById(id).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    /**
     * Fills both fields, submits through R.id.btn_back and returns the latest toast text.
     */
    static String withdraw(WithDrawScreenAct form, String name, String mobile) {
        form.nameField.setText(name);
        form.numberField.setText(mobile);
        form.findViewById(R.id.btn_back).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void rulesOpenWithTheirAnimation() {
        FirstScreenAct menu = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        ActivityController<RulesScreenAct> rules = Robolectric.buildActivity(RulesScreenAct.class, open(menu, R.id.btn_rules)).create();
        Animation entry = rules.get().findViewById(R.id.content_layout).getAnimation();
        // The entry animation is already attached during create, before the screen is started or
        // visible.
        assertEquals(500, entry.getDuration());
        rules.start().postCreate(null).resume().visible();
        assertTrue(entry.hasEnded());
    }

    @Test
    public void redeemOptionOpensWithdrawWhichPaysOut() {
        CoinStore.addCoins(60000);
        FirstScreenAct menu = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        RedeemScreenAct redeem = Robolectric.buildActivity(RedeemScreenAct.class, open(menu, R.id.btn_back)).setup().get();
        ViewGroup grid = redeem.findViewById(R.id.app_recycle_view);
        assertEquals(6, grid.getChildCount());
        // Child 1 sits beside child 0, and child 2 sits below it at the same left edge, which
        // means two columns.
        assertTrue(grid.getChildAt(1).getLeft() > grid.getChildAt(0).getLeft());
        assertEquals(grid.getChildAt(0).getLeft(), grid.getChildAt(2).getLeft());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());
        String[] amounts = {"5", "10", "15", "20", "50", "100"};
        Intent intent = null;
        // Counting down leaves intent holding the first option, "5", which is the one the form
        // below opens.
        for (int i = 5; i >= 0; i--) {
            grid.getChildAt(i).findViewById(R.id.cardview).performClick();
            intent = shadowOf(redeem).getNextStartedActivity();
            assertEquals(WithDrawScreenAct.class.getName(), intent.getComponent().getClassName());
            assertEquals(amounts[i], intent.getStringExtra("rupee"));
        }

        WithDrawScreenAct form = Robolectric.buildActivity(WithDrawScreenAct.class, intent).setup().get();
        // For "5" the form asks for 50000 coins, so 60000 - 50000 leaves the 10000 checked after a
        // valid withdrawal.
        assertEquals("✦  You must have 50000 Coins for withdraw amount.", form.requiredText.getText().toString());
        withdraw(form, "Ann", "9876543210");
        assertEquals(10000, CoinStore.getCoins());
        assertEquals("", form.nameField.getText().toString());
        assertEquals("", form.numberField.getText().toString());
        // A valid withdrawal also shows the success alert after emptying both fields.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Success!", shadowOf(alert).getTitle().toString());
    }

    @Test
    public void withdrawChecksNameMobileAndCoins() {
        CoinStore.addCoins(99999);
        WithDrawScreenAct form = Robolectric.buildActivity(WithDrawScreenAct.class,
                new Intent().putExtra("rupee", "10")).setup().get();
        // Rejected in turn: an empty name, a five-digit number and an eleven-digit number; each
        // only toasts.
        assertEquals("Please enter valid name", withdraw(form, "", "9876543210"));
        assertEquals("Please enter valid mobile number", withdraw(form, "abcdefghij", "98765"));
        assertEquals("Please enter valid mobile number", withdraw(form, "Ann", "98765432101"));
        // Rejected input shows no alert.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        withdraw(form, "Ann", "9876543210");
        // "10" needs 100000 coins and 99999 is one short, so an alert appears and no coins are
        // taken.
        assertEquals("Please Complete 100000 Coins.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(99999, CoinStore.getCoins());
    }
}
