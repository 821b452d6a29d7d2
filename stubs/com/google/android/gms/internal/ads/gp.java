package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified gp; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 * Told of a future's outcome: g() with its result, o() with its failure.
 */
public interface gp {
    default void g(Object result) {
    }

    default void o(Throwable failure) {
    }
}
