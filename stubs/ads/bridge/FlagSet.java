package ads.bridge;

import android.util.SparseBooleanArray;

/** Stand-in for the ExoPlayer FlagSet bundled in Google Mobile Ads: the set flags are values' keys. */
public class FlagSet {
    public final SparseBooleanArray values;

    public FlagSet(SparseBooleanArray values) {
        this.values = values;
    }
}
