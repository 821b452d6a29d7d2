package com.google.android.gms.internal.ads;

/**
 * Stand-in for a Google Mobile Ads internal (minified ue_2; GMA isn't served), with only what the
 * decompiled copies in src/main/java call.
 */
public class ue_2 implements te_2 {
    public static int A;

    /** Sends a named event with key/value pairs to the video view's listener. */
    public void c(String event, String... params) {
    }
}
