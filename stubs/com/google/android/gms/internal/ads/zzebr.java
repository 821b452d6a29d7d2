package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified zzebr; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class zzebr extends Exception {
    public final int code;

    public zzebr(int code, String message) {
        super(message);
        this.code = code;
    }
}
