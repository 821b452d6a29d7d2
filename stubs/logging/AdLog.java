package logging;

import android.util.Log;

/**
 * Stand-in for Google Mobile Ads' internal log as src/main/java/app/media/Holder names it (GMA isn't
 * served): it writes to the Android log.
 */
public final class AdLog {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
