package com.google.android.gms.internal.ads;

import android.net.Uri;

/**
 * Stand-in for a Google Mobile Ads internal (minified jf_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class jf_2 {
    public static int K;

    public void a(Uri uri) {
    }
}
