package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified r_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class r_2 extends v_2 {
    public r_2(byte[] bytes) {
    }
}
