// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.ads;

/** Why an ad could not load or show (code, message and domain; nothing here reads them). */
public class AdError {
    public AdError(int code, String message, String domain) {
    }
}
