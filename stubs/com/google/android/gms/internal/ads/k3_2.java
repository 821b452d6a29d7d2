package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified k3_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class k3_2 {
    public static void y(Object message, f4_2 value) {
    }
}
