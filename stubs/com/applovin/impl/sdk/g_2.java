package com.applovin.impl.sdk;

import android.util.Log;

/**
 * Stand-in for AppLovin's internal logger (minified g_2) that src/main/java/app/task calls; AppLovin
 * isn't served. It writes to the Android log.
 */
public class g_2 {
    public void c(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }

    public void e(String tag, String message) {
        Log.w(tag, message);
    }

    public void f(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    public void g(String tag, String message) {
        Log.i(tag, message);
    }
}
