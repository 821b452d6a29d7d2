package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified x2_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public enum x2_2 {
    AD_INITIATER_UNSPECIFIED,
    BANNER,
    INTERSTITIAL,
    AD_LOADER,
    REWARD_BASED_VIDEO_AD
}
