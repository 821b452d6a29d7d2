package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified bg_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class bg_2 {
    public if__2 i;

    public void a() {
    }

    public void b() {
    }
}
