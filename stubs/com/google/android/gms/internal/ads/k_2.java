package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a Google Mobile Ads internal (minified k_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class k_2 {
    public final List<l_2> x = new ArrayList<>();
    public final qc_2 q = new qc_2(null, null, null);

    public void u() {
    }
}
