package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified p0_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class p0_2 {
    public static zzazm a(Throwable error) {
        return new zzazm(0, String.valueOf(error.getMessage()));
    }

    public static zzazm c(Throwable error, Object details) {
        return a(error);
    }
}
