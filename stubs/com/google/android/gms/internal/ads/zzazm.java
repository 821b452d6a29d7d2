package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified zzazm; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class zzazm {
    public final int i;
    public final String j;

    public zzazm(int code, String message) {
        this.i = code;
        this.j = message;
    }
}
