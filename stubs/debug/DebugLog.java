package debug;

import android.util.Log;

/** Stand-in for the Google Mobile Ads internal log as ads/bridge/TaggedHolder names it: the Android log. */
public final class DebugLog {
    public static void logError(String message) {
        Log.e("Ads", message);
    }

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
