// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the public API the
// app calls, nothing more. No ad is ever requested from a server.
package com.google.android.gms.ads;

import ads.bridge.kb_2;

/** An ad request; the stand-in's loads answer no fill whatever it asks. */
public class AdRequest {
    /** The request's data as the SDK's internals read it (its minified field; the query-info bridge reads it). */
    public final kb_2 a = new kb_2();

    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
