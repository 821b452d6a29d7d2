package ads.log;

import android.util.Log;

/** Stand-in for the Google Mobile Ads internal log as app/dispatch3 names it: the Android log. */
public final class DebugLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void remoteError(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
