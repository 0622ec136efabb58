/*
 * Plays the daily scratch cards from the menu. Each card screen shows a value, and scratching
 * across it opens a win dialog whose close adds that value to the coins. Next starts a new card
 * screen with "var" set to "false" until five are played. After the fifth, the screen shows a
 * completed dialog, and the day's state is kept in preferences so that a later opening shows that
 * dialog again.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.ScratchScreenAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import storage.CoinStore;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {

    /**
     * Sends one touch at (x, y) straight to the view, with both the down time and the event time
     * set to 0.
     */
    static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /**
     * Strokes from the left edge to the right edge at heights a tenth of the card apart, from the
     * top down to the bottom edge.
     */
    static void scratchAll(View card) {
        for (float y = 0; y <= card.getHeight(); y += card.getHeight() / 10f) {
            touch(card, MotionEvent.ACTION_DOWN, 0, y);
            touch(card, MotionEvent.ACTION_MOVE, card.getWidth(), y);
        }
    }

    @Test
    public void fiveCardsAddTheirValuesThenTheDayIsComplete() {
        FirstScreenAct menu = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        menu.findViewById(R.id.btn_scratch).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        ScratchScreenAct card = Robolectric.buildActivity(ScratchScreenAct.class, intent).setup().get();
        card.findViewById(R.id.btn_next).performClick();
        // Pressing Next before any scratch toasts and starts nothing.
        assertEquals("Please first scratch!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(card).getNextStartedActivity());

        int balance = 0;
        for (int left = 4; left >= 0; left--) {
            // The value is read before scratching, since it is what the close adds to the coins.
            int value = Integer.parseInt(card.scratchText.getText().toString());
            scratchAll(card.findViewById(R.id.scratch_text));
            Dialog won = ShadowDialog.getLatestDialog();
            assertTrue(won.isShowing());
            won.findViewById(R.id.btnClose).performClick();
            balance += value;
            assertEquals(balance, CoinStore.getCoins());
            assertEquals("" + balance, card.balanceText.getText().toString());
            // Left counts down from 4 to 0 over the five cards.
            assertEquals("Scratch left : " + left, card.scratchLeftText.getText().toString());
            card.findViewById(R.id.btn_next).performClick();
            // After the fifth card Next starts nothing; the completed dialog shows instead.
            if (left > 0) {
                intent = shadowOf(card).getNextStartedActivity();
                assertEquals("false", intent.getStringExtra("var"));
                card = Robolectric.buildActivity(ScratchScreenAct.class, intent).setup().get();
            }
        }
        // The five card values add up to 150.
        assertEquals(150, balance);
        assertTrue(card.completedDialog.isShowing());
        assertEquals("complete", CoinStore.getPreferences().getString("completeScratch", ""));

        // With "var" set to "true" the screen opens straight into the completed dialog, and that
        // dialog's button finishes the screen.
        ScratchScreenAct again = Robolectric.buildActivity(ScratchScreenAct.class,
                new Intent(menu, ScratchScreenAct.class).putExtra("var", "true")).setup().get();
        assertTrue(again.completedDialog.isShowing());
        again.completedDialog.findViewById(R.id.btn_double_your_coins).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void backAfterTheFifthWinOpensTheCompletedDialogNextTime() {
        FirstScreenAct menu = Robolectric.buildActivity(FirstScreenAct.class).setup().get();
        Intent intent = new Intent(menu, ScratchScreenAct.class).putExtra("var", "false");
        ScratchScreenAct card = null;
        for (int won = 0; won < 5; won++) {
            card = Robolectric.buildActivity(ScratchScreenAct.class, intent).setup().get();
            scratchAll(card.findViewById(R.id.scratch_text));
            ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        }
        // Back after the fifth win closes the screen without pressing Next.
        card.onBackPressed();
        assertTrue(card.isFinishing());

        menu.findViewById(R.id.btn_scratch).performClick();
        ScratchScreenAct again = Robolectric.buildActivity(ScratchScreenAct.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        assertTrue(again.completedDialog.isShowing());
        assertEquals("Today's scratch completed.", SpinTest.text(again.completedDialog, R.id.txt_you_lost));
        assertEquals("150", again.balanceText.getText().toString());
        // TotalScratch would read as 5 if the key were missing, so reading 0 proves the screen
        // wrote it.
        assertEquals(5, CoinStore.getPreferences().getInt("ScratchPosition", 0));
        assertEquals(0, CoinStore.getPreferences().getInt("TotalScratch", 5));
    }
}
