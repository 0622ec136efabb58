/*
 * Robolectric tests of how the coin screens and the main menu show and hide their ads. The
 * coin-screen tests share onEveryCoinScreen, which hands each screen's ad placeholder to a Check.
 * idleUntil then moves the main looper to chosen times so delayed hiding can be tested. The main
 * menu tests cover the native ad after the server-backed start flow, and the offline path.
 * resetAds clears the ad load error after every test, so a failure set in one test does not carry
 * into the next.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.syterel.spintoearn.Screen.FirstScreenAct;
import com.syterel.spintoearn.Screen.RedeemScreenAct;
import com.syterel.spintoearn.Screen.RulesScreenAct;
import com.syterel.spintoearn.Screen.ScratchScreenAct;
import com.syterel.spintoearn.Screen.SpinScreenAct;
import com.syterel.spintoearn.Splash.MainsplshActivity;
import com.syterel.spintoearn.Splash.StartActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import app.splash.handlers.SplashNativeAdListener;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * The Robolectric application, used to build intents and to reach system services.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    @After
    public void resetAds() {
        AdSettings.loadError = null;
    }

    interface Check {
        void on(View placeholder, long openedAt, long shownAt);
    }

    /**
     * Opens each coin screen with the intent the app opens it with and checks its ad placeholder.
     * Opening runs the screen's first frames, which hold back the ad's answer and posted work: what
     * is due a delay after opening happens between openedAt and shownAt plus that delay.
     */
    void onEveryCoinScreen(Check check) {
        // The spin screen loads the wheel sound when it opens, so the sound's media info has to be
        // registered first.
        Host.knowWheelSound();
        for (Class<? extends Activity> screen : Arrays.asList(FirstScreenAct.class, RulesScreenAct.class,
                SpinScreenAct.class, RedeemScreenAct.class, ScratchScreenAct.class)) {
            long openedAt = SystemClock.uptimeMillis();
            // "var" set to "true" matches what the coin menu sends the scratch screen, and that
            // screen shows its ad only with this value.
            Intent intent = new Intent(ctx, screen).putExtra("var", "true");
            View placeholder = Robolectric.buildActivity(screen, intent).setup().get().findViewById(R.id.ad_layout);
            check.on(placeholder, openedAt, SystemClock.uptimeMillis());
        }
    }

    /** Runs the main looper until the clock reads the given time. */
    static void idleUntil(long time) {
        // Advances by the gap to the target time. For example, opened at 1000 with the clock now
        // at 1300, idleUntil(1000 + 1999) idles 1699 ms.
        ShadowLooper.idleMainLooper(time - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Test
    public void loadedAdHidesPlaceholderOnEveryCoinScreen() {
        // With no load error the ad loads during setup, so every placeholder is already gone when
        // the check runs.
        onEveryCoinScreen((placeholder, openedAt, shownAt) -> assertEquals(View.GONE, placeholder.getVisibility()));
    }

    @Test
    public void failedAdHidesPlaceholderTwoSecondsLater() {
        AdSettings.loadError = new AdError(1001, "No fill");
        onEveryCoinScreen((placeholder, openedAt, shownAt) -> {
            // The hide is due 2000 ms after some moment inside setup. 1999 ms after openedAt is
            // before its earliest possible time, and 2000 ms after shownAt is past its latest.
            idleUntil(openedAt + 1999);
            assertEquals(View.VISIBLE, placeholder.getVisibility());
            idleUntil(shownAt + 2000);
            assertEquals(View.GONE, placeholder.getVisibility());
        });
    }

    @Test
    public void placeholderHidesFiveSecondsAfterOpening() {
        onEveryCoinScreen((placeholder, openedAt, shownAt) -> {
            // The loaded ad has already hidden the placeholder, so it is made visible again to
            // test the five-second timer on its own.
            placeholder.setVisibility(View.VISIBLE);
            idleUntil(openedAt + 4999);
            assertEquals(View.VISIBLE, placeholder.getVisibility());
            idleUntil(shownAt + 5000);
            assertEquals(View.GONE, placeholder.getVisibility());
        });
    }

    @Test
    public void scratchWithoutAdHidesPlaceholder() {
        // With "false" the scratch screen hides the placeholder and never builds an interstitial.
        Intent intent = new Intent(ctx, ScratchScreenAct.class).putExtra("var", "false");
        ScratchScreenAct scratch = Robolectric.buildActivity(ScratchScreenAct.class, intent).setup().get();
        assertEquals(View.GONE, scratch.adLayout.getVisibility());
        assertNull(scratch.interstitialAd);
    }

    @Test
    public void mainMenuShowsLoadedNativeAd() throws Exception {
        // The menu reads the app list that StartActivity fetched. So the server is started first,
        // and the fetch must finish, marked by the grid getting an adapter, before the menu opens.
        Host.startServer();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Host.waitFor(() -> start.gridView.getAdapter() != null);
        MainsplshActivity menu = Robolectric.buildActivity(MainsplshActivity.class).setup().get();
        assertTrue(StartActivity.appNames.contains(menu.appName.getText().toString()));

        // The inflated native ad view is the layout's first child.
        ViewGroup ad = (ViewGroup) menu.nativeAdLayout.getChildAt(0);
        assertEquals("Stand-in advertiser", text(ad, R.id.native_ad_title));
        assertEquals("Stand-in ad text", text(ad, R.id.native_ad_body));
        assertEquals("Stand-in ad", text(ad, R.id.native_ad_social_context));
        assertEquals("Sponsored", text(ad, R.id.native_ad_sponsored_label));
        assertEquals("Open", text(ad, R.id.native_ad_call_to_action));
        assertEquals(View.VISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
        ViewGroup choices = ad.findViewById(R.id.ad_choices_container);
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        // While a native ad is shown, both the list layout and the fallback layout stay hidden.
        assertEquals(View.GONE, menu.listLayout.getVisibility());
        assertEquals(View.GONE, menu.fallbackLayout.getVisibility());

        SplashNativeAdListener listener = new SplashNativeAdListener(menu);
        // A second load, through a new listener and for another ad, still leaves a single child,
        // so ad views do not pile up in the layout.
        listener.onAdLoaded(new NativeAd(menu, "other"));
        assertEquals(1, menu.nativeAdLayout.getChildCount());

        menu.nativeAd = new NativeAd(menu, "no action") {
            @Override
            public boolean hasCallToAction() {
                return false;
            }
        };
        // An ad without a call to action leaves its button INVISIBLE, which keeps its space in the
        // layout, rather than GONE.
        listener.onAdLoaded(menu.nativeAd);
        assertEquals(View.INVISIBLE, menu.adContainer.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    /**
     * Throws a ClassCastException if the id names a view that is not a TextView.
     */
    static String text(View ad, int id) {
        return ((TextView) ad.findViewById(id)).getText().toString();
    }

    @Test
    public void offlineMainMenuAsksNoAdAndShowsOfflineLayout() {
        // A null active network makes the connectivity manager report the device as offline.
        shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainsplshActivity menu = Robolectric.buildActivity(MainsplshActivity.class).setup().get();
        // Runs all posted work first, so a delayed ad request or layout switch would already have
        // happened before the checks.
        ShadowLooper.idleMainLooper();
        assertNull(menu.nativeAd);
        assertEquals(View.GONE, menu.nativeAdLayout.getVisibility());
        assertEquals(View.VISIBLE, menu.fallbackLayout.getVisibility());
    }
}
