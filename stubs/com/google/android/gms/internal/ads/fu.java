package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified fu; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class fu {
    public static void c(int code, Throwable error, String where) {
    }
}
