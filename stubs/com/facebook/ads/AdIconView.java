// Stand-in for the Audience Network SDK's AdIconView: an empty view where the ad icon would go.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.ads.internal.api.AdComponentView;

public class AdIconView extends AdComponentView {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
