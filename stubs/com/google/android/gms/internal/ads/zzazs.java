package com.google.android.gms.internal.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/**
 * Stand-in for a Google Mobile Ads internal (minified zzazs; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class zzazs {
    public zzazs(int versionCode, long birthday, Bundle extras, int gender, List<String> keywords, boolean isTestDevice,
            int tagForChildDirectedTreatment, boolean manualImpressionsEnabled, String publisherProvidedId, Object searchAdRequest,
            Location location, String contentUrl, Bundle networkExtras, Bundle customTargeting, List<String> categoryExclusions,
            String requestAgent, String requestPackage, boolean isDesignedForFamilies, Object adInfo, int tagForUnderAgeOfConsent,
            String maxAdContentRating, List<String> neighboringContentUrls, int httpTimeoutMillis, String adString) {
    }
}
