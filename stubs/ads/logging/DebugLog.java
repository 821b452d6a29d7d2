package ads.logging;

import android.util.Log;

/** Stand-in for the Google Mobile Ads internal log as ads/bridge/TaskWrapper names it: the Android log. */
public final class DebugLog {
    public static void error(String message) {
        Log.e("Ads", message);
    }
}
