package com.google.android.gms.ads.internal.util;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads debug-signals linker (minified b_2; GMA isn't served): a is its
 * lock, d whether the device is linked; there is no debug server, so linking never succeeds.
 */
public class b_2 {
    public final Object a = new Object();
    public boolean d;

    public void a(Context context) {
    }

    public boolean b(Context context, String signal, String url) {
        return false;
    }

    public void c(Context context, String signal, String url) {
    }

    public void e(Context context, String url, String label, String signal) {
    }

    public boolean h() {
        synchronized (a) {
            return d;
        }
    }

    public void i(Context context, String message, boolean showDialog, boolean showToast) {
    }
}
