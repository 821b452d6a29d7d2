package com.google.android.gms.ads.internal.util;

/**
 * Stand-in for a Google Mobile Ads internal (minified o_2: the SDK's shared ad utilities; GMA isn't
 * served). The decompiled query-info bridge only fetches it.
 */
public class o_2 {
}
