package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads internal (minified s4_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 * A remote creator; there is no remote side here, so d() answers null.
 */
public class s4_2 {
    public s4_2(Context context, pa_2 adapterCreator) {
    }

    public Object d(Context context, boolean inProcess) {
        return null;
    }
}
