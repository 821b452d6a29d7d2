package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * Stand-in for a Google Mobile Ads internal (minified w_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class w_2 extends v_2 {
    public w_2(Context context, v_2 wrapped) {
    }
}
