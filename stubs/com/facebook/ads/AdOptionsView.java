// Stand-in for the Audience Network SDK's AdOptionsView: a plain label reading "AdChoices".
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

public class AdOptionsView extends TextView {
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        setText("AdChoices");
    }
}
