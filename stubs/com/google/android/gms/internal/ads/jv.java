package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified jv; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class jv<M, B extends jv<M, B>> {
    public final M instance;

    public jv(M defaultInstance) {
        this.instance = defaultInstance;
    }
}
