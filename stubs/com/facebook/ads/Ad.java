// Stand-in for the Audience Network SDK's Ad interface: a marker type for the ads below.
// Not the real library; written for this project so the app can run under Robolectric.
package com.facebook.ads;

public interface Ad {
}
