// Stand-in for the Audience Network SDK's MediaView: an empty view where the ad media would go.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.AdComponentView;

public class MediaView extends AdComponentView {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
