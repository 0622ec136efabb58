// Stand-in for the Audience Network SDK's NativeAdLayout: a plain FrameLayout holding the ad.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context) {
        super(context);
    }

    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
