package ads.bridge;

import android.content.Context;

/** Stand-in for a Google Mobile Ads internal holder of a context (GMA isn't served). */
public class ContextHolder {
    public ContextHolder(Context context) {
    }
}
