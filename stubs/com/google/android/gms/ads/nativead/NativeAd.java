/*
 * Stand-in for the Google Mobile Ads native ad (play-services-ads is not served): an ad and the
 * listener that hears it has loaded. No ad loads here.
 */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
