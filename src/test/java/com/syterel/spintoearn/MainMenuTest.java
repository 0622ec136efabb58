/*
 * Robolectric tests of the main menu's buttons. After StartActivity has fetched the app list, each
 * button opens its screen or link. Offline, the rate and links buttons show a toast instead.
 * Sharing asks for both storage permissions until both are granted, then sends the logo with the
 * share text, or the text alone when the image cannot be stored.
 */
package com.syterel.spintoearn;

import static com.syterel.spintoearn.StartScreenTest.listed;
import static com.syterel.spintoearn.StartScreenTest.network;
import static com.syterel.spintoearn.StartScreenTest.open;
import static com.syterel.spintoearn.StartScreenTest.prefs;
import static com.syterel.spintoearn.StartScreenTest.started;
import static com.syterel.spintoearn.StartScreenTest.time;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.StartActivity;
import com.syterel.spintoearn.Splash.WebActivitysplash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiConfig;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    /**
     * Read and write external storage, in the order the menu requests them.
     */
    static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void fresh() throws Exception {
        StartScreenTest.reset();
    }

    /**
     * Clicks the view and returns what started reports for the activity. Below it is compared with
     * a class name, a URI string, or null when nothing started.
     */
    static String click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return started(activity);
    }

    static MainsplshActivity menuAfterFetch() throws Exception {
        StartActivity start = open(StartActivity.class);
        listed(start, R.id.photo_gridview_set_splash);
        // The menu is built only after the start screen's grid is filled, so the fetched names and
        // links are already in place.
        return Robolectric.buildActivity(MainsplshActivity.class, new Intent(start, MainsplshActivity.class)).setup().get();
    }

    @Test
    public void menuOpensItsScreensAndTheFetchedLinks() throws Exception {
        MainsplshActivity menu = menuAfterFetch();
        assertEquals(FirstScreenAct.class.getName(), click(menu, R.id.start));
        assertEquals("market://details?id=com.syterel.spintoearn", click(menu, R.id.rate));
        assertEquals(WebActivitysplash.class.getName(), click(menu, R.id.privacy));
        assertEquals("market://search?q=pub:Example+Apps", click(menu, R.id.links));
        // appNames and appLinks are parallel lists, so the index of the shown name picks the link
        // that install must open.
        int entry = StartActivity.appNames.indexOf(((TextView) menu.findViewById(R.id.ad_app_name)).getText().toString());
        assertTrue(entry >= 0);
        assertEquals(StartActivity.appLinks.get(entry), click(menu, R.id.install));
    }

    @Test
    public void offlineRateAndLinksSayNoConnection() {
        // With no active network, these buttons must not start anything.
        shadowOf(network()).setActiveNetworkInfo(null);
        MainsplshActivity menu = open(MainsplshActivity.class);
        assertNull(click(menu, R.id.rate));
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(click(menu, R.id.links));
        // The two buttons use different toast texts, so each text is checked right after its own
        // click.
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreSharesTheLogoOnceStorageIsGranted() {
        MainsplshActivity menu = open(MainsplshActivity.class);
        // Without storage permission the share starts nothing and requests both permissions
        // together.
        assertNull(click(menu, R.id.morelinks));
        assertArrayEquals(STORAGE, shadowOf(menu).getLastRequestedPermission().requestedPermissions);
        shadowOf(menu.getApplication()).grantPermissions(STORAGE[0]); // read alone: asked again
        MainsplshActivity readOnly = open(MainsplshActivity.class);
        assertNull(click(readOnly, R.id.morelinks));
        assertArrayEquals(STORAGE, shadowOf(readOnly).getLastRequestedPermission().requestedPermissions);
        // Grants apply to the application, so the first menu now holds both permissions and its
        // click starts a share.
        shadowOf(menu.getApplication()).grantPermissions(STORAGE);
        menu.findViewById(R.id.morelinks).performClick();
        // The started intent carries the share intent in its EXTRA_INTENT extra.
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        assertEquals(ApiConfig.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));

        // Registering this provider under the MediaStore authority changes where the logo would be
        // stored.
        Robolectric.setupContentProvider(RefusedStorage.class, MediaStore.AUTHORITY);
        menu.findViewById(R.id.morelinks).performClick(); // the image is not stored: the text alone
        share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(ApiConfig.shareText, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** Storage that takes no image file, as where storage access is refused. */
    public static class RefusedStorage extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        public String getType(Uri uri) { return null; }
        /**
         * insert hands back the URI it was given. openFile keeps its default, which throws
         * FileNotFoundException, so no image bytes can be written there.
         */
        public Uri insert(Uri uri, ContentValues values) { return uri; }
        public int delete(Uri uri, String where, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void menuShowsAListShorterThanTen() {
        // A one-entry list cached together with the current time as its fetch time.
        prefs().edit().putString("splash1_json", "{\"data\":[{\"application_name\":\"A\",\"application_link\":\"market://a\","
                + "\"icon\":\"a\",\"banner\":\"b\"}]}").putString("time_of_get_app_splash", time(System.currentTimeMillis())).commit();
        open(StartActivity.class);
        // With a single entry, every random pick must show A and install its link.
        for (int i = 0; i < 10; i++) { // the entry is picked at random
            MainsplshActivity menu = open(MainsplshActivity.class);
            assertEquals("A", ((TextView) menu.findViewById(R.id.ad_app_name)).getText().toString());
            assertEquals("market://a", click(menu, R.id.install));
        }
    }
}
