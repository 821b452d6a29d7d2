package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified af_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class af_2 implements bridge.SurfaceOwner {
    public bridge.PlayerCallbacks u;
}
