package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified q2_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class q2_2 {
    public static void d(q2_2 target) {
    }
}
