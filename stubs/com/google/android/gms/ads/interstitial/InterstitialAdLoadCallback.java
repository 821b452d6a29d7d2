// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Hears how an interstitial load ended. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
