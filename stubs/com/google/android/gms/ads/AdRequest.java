// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the public API the
// app calls, nothing more. No ad is ever requested from a server.
package com.google.android.gms.ads;

/** An ad request; the stand-in's loads answer no fill whatever it asks. */
public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
