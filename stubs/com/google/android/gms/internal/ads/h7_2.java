package com.google.android.gms.internal.ads;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a Google Mobile Ads internal (minified h7_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class h7_2 {
    public final Set<String> g = new HashSet<>();
    public String f = "";
    public String b = "";

    /** The URL for a report. */
    public String a(String base, Map<String, String> params) {
        return base;
    }

    /** Sends the report; there is no ad server here. */
    public void b(String url, Object callback) {
    }
}
