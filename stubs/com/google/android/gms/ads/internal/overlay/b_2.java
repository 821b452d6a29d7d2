package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

import com.google.android.gms.internal.ads.if__2;

/**
 * Stand-in for Google Mobile Ads' internal ad overlay (minified b_2; GMA isn't served): j is the
 * activity it runs in, l its ad web view.
 */
public class b_2 {
    public Activity j;
    public if__2 l;

    public void g4() {
    }
}
