package logging;

import android.util.Log;

/** Stand-in for the Google Mobile Ads internal log as the decompiled copies name it: the Android log. */
public final class DebugLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void log(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
