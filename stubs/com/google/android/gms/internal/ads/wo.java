package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified wo; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface wo {
    ads.bridge.AsyncResult zza_3();
}
