package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads internal (minified qc_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class qc_2 {
    public static fe_2 m;

    public Object j;
    public Object k;
    public Object l;

    public qc_2(Context context, Object adFormat, Object requestData) {
        this.j = context;
        this.k = adFormat;
        this.l = requestData;
    }
}
