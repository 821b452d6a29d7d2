package com.google.android.gms.internal.ads;

import java.util.regex.Pattern;

/**
 * Stand-in for a Google Mobile Ads internal (minified s00; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public final class s00 {
    /** Matches a codec profile and level such as "avc1.64001F". */
    public static final Pattern a = Pattern.compile("^\\D?(\\d+)$");
}
