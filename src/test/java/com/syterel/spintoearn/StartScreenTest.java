/*
 * Tests the start screen, its cached app lists and the back behaviour it shares with the main
 * menu. The helpers let other test classes rebuild the same state. reset restarts the StubServer
 * and empties StartActivity's static lists, prefs reads the cached JSON and fetch times, and
 * cacheRules runs the cache-age rules against any screen, given its grid, keys and server path.
 * Fetches finish after setup, so tests wait for the adapter or the hit count before they check
 * anything.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.syterel.spintoearn.Splash.BackActivity;
import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.SplashActivity;
import com.syterel.spintoearn.Splash.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import api.ApiConfig;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Server paths whose hits are counted: MAIN serves the start list cached under splash1_json,
     * and GM is requested once on first launch.
     */
    static final String MAIN = "/main_10/com.syterel.spintoearn", GM = "/gm_10/com.syterel.spintoearn";

    @Before
    public void fresh() throws Exception {
        reset();
    }

    /** As a fresh start of the app: the stub server, and none of the lists or links of a fetch. */
    static void reset() throws Exception {
        Host.startServer();
        // The lists are static, so without clearing they would carry one test's fetch into the
        // next.
        StartActivity.imageUrls.clear();
        StartActivity.appNames.clear();
        StartActivity.appLinks.clear();
        StartActivity.bannerUrls.clear();
        // Known links, so screens that open them load a predictable page.
        ApiConfig.acLink = "http://apps.example/more.html";
        ApiConfig.privacyLink = "http://apps.example/privacy.html";
    }

    static <T extends Activity> T open(Class<T> screen) {
        // Uses an explicit intent and runs the full lifecycle through setup.
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static SharedPreferences prefs() {
        // The preferences file that holds the screens' cached lists and fetch times; tests seed it
        // and read it directly.
        return RuntimeEnvironment.getApplication().getSharedPreferences("spintoearn", Context.MODE_PRIVATE);
    }

    static ConnectivityManager network() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** The next activity the screen started: its class name, or its link. */
    static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString();
    }

    static ListAdapter listed(Activity screen, int gridId) throws Exception {
        GridView grid = screen.findViewById(gridId);
        // The adapter is set only once the list is ready, which may come after setup.
        Host.waitFor(() -> grid.getAdapter() != null);
        return grid.getAdapter();
    }

    static String served(String path) throws Exception {
        // The file the StubServer answers path with, relative to the working directory; MAIN reads
        // stubs/server/data/main_10/com.syterel.spintoearn.json.
        return new String(Files.readAllBytes(new File("stubs/server/data" + path + ".json").toPath()), "UTF-8");
    }

    static String time(long millis) {
        // Whole seconds, the same precision as the stored fetch times, so ages compare to the
        // second.
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date(millis));
    }

    @Test
    public void firstLaunchRegistersOnceFetchesListsAndOpensLinks() throws Exception {
        StubServer server = Host.startServer();
        // Counts are taken as a baseline rather than assumed to be zero.
        int gm = server.hits(GM), main = server.hits(MAIN);
        SplashActivity splash = open(SplashActivity.class);
        ShadowLooper.idleMainLooper(SplashActivity.splashDelayMillis, TimeUnit.MILLISECONDS);
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(12, listed(start, R.id.photo_gridview_set_splash).getCount());
        // The GM request finishes in the background after the list is shown.
        Host.waitFor(() -> server.hits(GM) == gm + 1);
        assertEquals(served(MAIN), prefs().getString("splash1_json", ""));

        // A second launch shows the list from the cache.
        StartActivity again = open(StartActivity.class);
        assertEquals(12, listed(again, R.id.photo_gridview_set_splash).getCount());
        again.gridView.performItemClick(null, 11, 11);
        // Position 11 is the twelfth app, and its link is what gets started.
        assertEquals("market://details?id=com.example.app12", started(again));
        // From here startActivity throws for intents that no installed activity handles, and the
        // screen reports that in a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        again.gridView.performItemClick(null, 0, 0);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        // The pause gives any extra request time to arrive before the counts confirm one of each.
        Thread.sleep(300);
        assertEquals(gm + 1, server.hits(GM));
        assertEquals(main + 1, server.hits(MAIN));
    }

    @Test
    public void cachedListRules() throws Exception {
        cacheRules(StartActivity.class, R.id.photo_gridview_set_splash, "splash1_json", "time_of_get_app_splash", MAIN, 12);
    }

    /**
     * A screen's cached list: shown as it is under six hours, fetched from six hours on, fetched
     * when empty (and not again when the answer is empty too), left alone when unreadable, and kept
     * when the fetch fails.
     */
    static void cacheRules(Class<? extends Activity> screen, int gridId, String jsonKey, String timeKey,
                           String path, int served) throws Exception {
        StubServer server = Host.startServer();
        String one = "{\"data\":[{\"application_name\":\"A\",\"application_link\":\"market://a\",\"icon\":\"a\",\"banner\":\"b\"}]}";
        // Fetches go to port 1 of the local host, so a one-item grid can only come from the cache.
        ApiConfig.baseUrl = "http://127.0.0.1:1/"; // 5h59m59s old: the cached list
        Activity cached;
        String now;
        // 21599000 ms is 5h59m59s, one second under the 21600000 ms six-hour limit. Because times
        // keep whole seconds, a second ticking over during create would make the age six hours, so
        // the loop tries again.
        do { // until the screen reads its clock within the second the age is counted from
            long millis = System.currentTimeMillis();
            now = time(millis);
            prefs().edit().putString(jsonKey, one).putString(timeKey, time(millis - 21599000)).commit();
            cached = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).create().get();
        } while (!now.equals(time(System.currentTimeMillis())));
        // One item, the seeded entry, proves the cache was used.
        assertEquals(1, ((GridView) cached.findViewById(gridId)).getAdapter().getCount());

        Host.startServer(); // six hours old: fetched, stored, shown
        // Baselines for the three paths the cases below hit.
        int hits = server.hits(path), empty = server.hits("/empty" + path), none = server.hits("/none" + path);
        String old = time(System.currentTimeMillis() - 21600000);
        prefs().edit().putString(timeKey, old).commit();
        assertEquals(served, listed(open(screen), gridId).getCount());
        assertEquals(hits + 1, server.hits(path));
        assertEquals(served(path), prefs().getString(jsonKey, ""));
        // A fetch also rewrites the fetch time.
        assertNotEquals(old, prefs().getString(timeKey, ""));

        // An empty cached list counts as missing and is fetched even though its time is recent.
        prefs().edit().putString(jsonKey, "{\"data\":[]}").commit(); // empty: fetched
        assertEquals(served, listed(open(screen), gridId).getCount());
        assertEquals(hits + 2, server.hits(path));

        ApiConfig.baseUrl = server.baseUrl() + "empty/"; // unreadable: not fetched; an empty answer: not again
        prefs().edit().putString(jsonKey, "not a list").commit();
        // No adapter: an unreadable cache is neither shown nor replaced by a fetch.
        assertNull(((GridView) open(screen).findViewById(gridId)).getAdapter());
        prefs().edit().putString(jsonKey, "{\"data\":[]}").commit();
        open(screen);
        Host.waitFor(() -> server.hits("/empty" + path) > empty);
        Thread.sleep(300);
        // An empty answer to an empty cache is requested once, not again and again.
        assertEquals(empty + 1, server.hits("/empty" + path));

        ApiConfig.baseUrl = server.baseUrl() + "none/"; // a failed fetch
        prefs().edit().putString(jsonKey, one).putString(timeKey, old).commit();
        open(screen);
        Host.waitFor(() -> server.hits("/none" + path) > none);
        Thread.sleep(300);
        // A failed fetch leaves both the list and its six-hour-old time as they were.
        assertEquals(one, prefs().getString(jsonKey, ""));
        assertEquals(old, prefs().getString(timeKey, ""));
        // Starts the server again for whatever runs next.
        Host.startServer();
    }

    @Test
    public void completedSlideAsksForStorageAndOpensMainMenu() {
        StartActivity start = open(StartActivity.class);
        // From x 1 to one pixel short of the right edge at mid-height, which is a full slide.
        int end = start.slideView.getWidth() - 1, y = start.slideView.getHeight() / 2;
        start.slideView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, y, 0));
        start.slideView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, end, y, 0));
        start.slideView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, end, y, 0));
        ShadowActivity.PermissionsRequest asked = shadowOf(start).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, asked.requestedPermissions);
        // Completing the slide requests both storage permissions and opens the main menu.
        assertEquals(MainsplshActivity.class.getName(), started(start));
    }

    /** Back on the start screen and on the main menu. */
    @Test
    public void backOpensExitScreenOrAsksTwiceOffline() {
        // No fetch can succeed here, so back depends only on the network state and the cached exit
        // data.
        ApiConfig.baseUrl = "http://127.0.0.1:1/";
        // Kept so the connection can be restored at the start of each pass.
        NetworkInfo online = network().getActiveNetworkInfo();
        for (Class<? extends Activity> screen : Arrays.asList(StartActivity.class, MainsplshActivity.class)) {
            // Cleared so that no cached exit list from the previous pass is carried in.
            prefs().edit().clear().commit();
            shadowOf(network()).setActiveNetworkInfo(online);
            Activity activity = open(screen);
            activity.onBackPressed();
            // Online, back opens the exit screen and finishes.
            assertEquals(BackActivity.class.getName(), started(activity));
            assertTrue(activity.isFinishing());

            shadowOf(network()).setActiveNetworkInfo(null);
            activity = open(screen);
            activity.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            // After two seconds the first press no longer counts, so the next press only toasts
            // again and the one after it finishes.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // Offline with no cached exit list, nothing is started.
            assertNull(started(activity));

            // Still offline: a cached exit list, even an empty one, is enough to open the exit
            // screen.
            prefs().edit().putString("exit_json", "{\"data\":[]}").commit();
            activity = open(screen);
            activity.onBackPressed();
            assertEquals(BackActivity.class.getName(), started(activity));
        }
    }
}
