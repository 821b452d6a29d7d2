package globals;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import com.google.android.gms.ads.internal.util.b_2;
import com.google.android.gms.ads.internal.util.n_2;

/**
 * Stand-in for the Google Mobile Ads runtime globals as ads/debug and app/dispatch name them (GMA
 * isn't served).
 */
public class AdsGlobals {
    public static final AdsGlobals instance = new AdsGlobals();

    public final b_2 debugLinker = new b_2();
    public final AtomicReference<n_2> state = new AtomicReference<>(new n_2());
    public final DebugGestures debugGestures = new DebugGestures();

    /** Debug gestures are prepared once per ad; there is no debug menu here. */
    public static class DebugGestures {
        public boolean isReady(Context context, String name, String details) {
            return false;
        }

        public void prepare(Context context, String name, String details) {
        }
    }
}
