/*
 * Checks in Robolectric that AdComponentViewBridge passes the view calls it receives to the
 * MediaView it wraps. Adding a child, setting layout params, measuring, attaching and losing
 * window focus each show their effect on the wrapped view, not on the bridge.
 */
package com.syterel.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.bridge.AdComponentViewBridge;

@RunWith(RobolectricTestRunner.class)
public class AdComponentViewBridgeTest {

    @Test
    public void parentCallsReachTheWrappedView() {
        MediaView media = new MediaView(RuntimeEnvironment.getApplication());
        AdComponentViewBridge bridge = new AdComponentViewBridge(media);
        View first = new View(media.getContext());
        View second = new View(media.getContext());
        media.addView(first);
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(20, 10);
        // Index 0 puts second ahead of the child that was added directly, and the given params
        // stay on it.
        bridge.addView(second, 0, params);
        assertSame(second, media.getChildAt(0));
        assertSame(params, second.getLayoutParams());

        ViewGroup.LayoutParams own = new ViewGroup.LayoutParams(30, 40);
        bridge.setLayoutParams(own);
        assertSame(own, media.getLayoutParams());

        bridge.setMeasuredDimension(7, 9);
        assertEquals(7, media.getMeasuredWidth());
        assertEquals(9, media.getMeasuredHeight());

        // Exact specs of 100 by 50 size the media view to those values. The child is measured at
        // the 20-pixel width taken from its own layout params.
        bridge.onMeasure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(50, MeasureSpec.EXACTLY));
        assertEquals(100, media.getMeasuredWidth());
        assertEquals(20, second.getMeasuredWidth());

        media.layout(0, 0, 100, 50);
        assertTrue(media.isLaidOut());
        // Attaching clears the laid-out flag that the layout call just set, which shows the call
        // reached the media view.
        bridge.onAttachedToWindow();
        assertFalse(media.isLaidOut());

        media.setPressed(true);
        // Losing window focus drops the pressed state that was set just before.
        bridge.onWindowFocusChanged(false);
        assertFalse(media.isPressed());
    }
}
