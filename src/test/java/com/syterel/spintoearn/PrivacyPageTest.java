/*
 * Checks the privacy screen reached from the main menu. It loads the link from the fetch, keeps
 * web links inside its WebView, hands other schemes to the system and shows load errors as toasts.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.WebActivitysplash;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPageTest {

    @Before
    public void fresh() throws Exception {
        // Restarts the server and clears the fetched lists, so each test begins as a first launch.
        StartScreenTest.reset();
    }

    @Test
    public void privacyPageLoadsFetchedLinkKeepsWebLinksAndShowsErrors() throws Exception {
        MainsplshActivity menu = MainMenuTest.menuAfterFetch();
        menu.findViewById(R.id.privacy).performClick();
        WebActivitysplash page = Robolectric.buildActivity(WebActivitysplash.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // reset sets privacyLink to privacy.html, so seeing policy.html here proves the page uses
        // the fetched link rather than the configured one.
        assertEquals("http://apps.example/policy.html", shadowOf(page.webView).getLastLoadedUrl());

        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // Returning false keeps https pages inside the WebView, so no activity is started for
        // them.
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "https://apps.example/terms.html"));
        assertNull(StartScreenTest.started(page));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "mailto:help@apps.example"));
        assertEquals("mailto:help@apps.example", StartScreenTest.started(page));
        // The toast shows the error description passed in, not the code.
        client.onReceivedError(page.webView, -2, "net::ERR_NAME_NOT_RESOLVED", "http://apps.example/policy.html");
        assertEquals("net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }
}
