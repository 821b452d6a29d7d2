// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.ads.mediation;

/** One mediation network's settings for a request; the decompiled request holder only carries them. */
public class MediationConfiguration {
}
