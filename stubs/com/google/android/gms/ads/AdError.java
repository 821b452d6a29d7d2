// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.ads;

/**
 * Why an ad could not load or show. a, b and c (code, message, domain) and a() are the SDK's own
 * minified members, which the decompiled mediation callback reads directly.
 */
public class AdError {
    public final int a;
    public final String b;
    public final String c;

    public AdError(int code, String message, String domain) {
        this.a = code;
        this.b = message;
        this.c = domain;
    }

    /** The form the SDK hands to its remote listeners; with no remote side, the error itself. */
    public AdError a() {
        return this;
    }
}
