package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for a Google Mobile Ads internal (zzbb: an error message and code; GMA isn't served), with
 * only what the decompiled copies in src/main/java call.
 */
public class zzbb {
    public zzbb(String message, int code) {
    }
}
