// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.ads;

/** Hears a banner's events; nothing here loads a banner, so none is ever reported. */
public abstract class AdListener {
}
