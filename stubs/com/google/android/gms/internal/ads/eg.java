package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified eg; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public interface eg {
    t6_2 zza_2();
}
