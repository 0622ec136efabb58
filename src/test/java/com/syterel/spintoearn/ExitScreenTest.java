/*
 * Robolectric tests of the exit screen that back opens from the main menu. The screen fetches and
 * caches its app list from the stub server and opens the store page of a tapped app. On back it
 * shows a star-rating dialog whose buttons either return to the start screen or finish the exit
 * screen.
 */
package com.syterel.spintoearn;

import static com.syterel.spintoearn.StartScreenTest.listed;
import static com.syterel.spintoearn.StartScreenTest.open;
import static com.syterel.spintoearn.StartScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;

import com.syterel.spintoearn.Splash.BackActivity;
import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * Server path of the exit app list. The tests count requests to it and compare the cached body
     * with what it serves.
     */
    static final String EXIT = "/exit_10/com.syterel.spintoearn";

    @Before
    public void fresh() throws Exception {
        StartScreenTest.reset();
    }

    @Test
    public void exitScreenListsFetchedAppsAndOpensThem() throws Exception {
        StubServer server = Host.startServer();
        // Hits are counted before opening, so the check below sees exactly one new request even if
        // earlier tests used the server.
        int hits = server.hits(EXIT);
        MainsplshActivity menu = open(MainsplshActivity.class);
        menu.onBackPressed();
        BackActivity exit = Robolectric.buildActivity(BackActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // The served list has nine entries.
        assertEquals(9, listed(exit, R.id.gridView1).getCount());
        assertEquals(hits + 1, server.hits(EXIT));
        assertEquals(StartScreenTest.served(EXIT), StartScreenTest.prefs().getString("exit_json", ""));
        // Position 8 is the ninth and last entry; tapping it opens that app's store page.
        exit.gridView.performItemClick(null, 8, 8);
        assertEquals("market://details?id=com.example.app9", started(exit));
    }

    @Test
    public void cachedListRules() throws Exception {
        // Runs the cache checks shared with the start screen. It uses the exit screen's grid, its
        // cache and timestamp keys, its endpoint and its nine entries.
        StartScreenTest.cacheRules(BackActivity.class, R.id.gridView1, "exit_json", "time_of_get_app_EXIT", EXIT, 9);
    }

    @Test
    public void backAsksForRatingThenCancelReturnsAndConfirmCloses() throws Exception {
        BackActivity exit = open(BackActivity.class);
        listed(exit, R.id.gridView1);
        exit.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] stars = {R.id.rate0, R.id.rate1, R.id.rate2, R.id.rate3, R.id.rate4};
        int[] plain = {R.drawable.star1_plain, R.drawable.star2_plain, R.drawable.star3_plain,
                R.drawable.star4_plain, R.drawable.star5_plain};
        int[] chosen = {R.drawable.star1_chosen, R.drawable.star2_chosen, R.drawable.star3_chosen,
                R.drawable.star4_chosen, R.drawable.star5_chosen};
        // Clicking star i must highlight only that star. Only the fourth and fifth stars (i of 3
        // or 4) open the app's store page; the lower three start nothing.
        for (int i = 0; i < 5; i++) {
            dialog.findViewById(stars[i]).performClick();
            for (int j = 0; j < 5; j++) {
                ImageView star = dialog.findViewById(stars[j]);
                assertEquals(i == j ? chosen[j] : plain[j], shadowOf(star.getDrawable()).getCreatedFromResId());
            }
            assertEquals(i < 3 ? null : "market://details?id=com.syterel.spintoearn", started(exit));
        }
        // Cancel closes the dialog, opens the start screen and finishes the exit screen.
        dialog.findViewById(R.id.cancelrate).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(StartActivity.class.getName(), started(exit));
        assertTrue(exit.isFinishing());

        exit = open(BackActivity.class);
        exit.onBackPressed();
        // A fresh exit screen is used to test the other button, which finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.exitrate).performClick();
        assertTrue(exit.isFinishing());
    }
}
