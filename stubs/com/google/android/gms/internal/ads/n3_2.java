package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified n3_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public enum n3_2 {
    ENUM_FALSE,
    ENUM_TRUE
}
