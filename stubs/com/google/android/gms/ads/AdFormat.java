// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.ads;

/** The kind of ad a request asks for; the decompiled query-info bridge asks for banners only. */
public enum AdFormat {
    BANNER
}
