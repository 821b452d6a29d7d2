package display;

import android.content.res.Resources;

/**
 * Converts density-independent sizes to pixels on this device's screen.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** For example 10dp is 30px at a density of 3.0. */
    public static int dpToPx(int dp) {
        // Uses the system density, not a context's, and rounds to nearest: 1dp at 1.5 gives 2px.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
