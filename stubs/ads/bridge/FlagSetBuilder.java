package ads.bridge;

import android.util.SparseBooleanArray;

/** Stand-in for the ExoPlayer FlagSet builder bundled in Google Mobile Ads. */
public class FlagSetBuilder {
    public final SparseBooleanArray values = new SparseBooleanArray();

    public FlagSetBuilder(int unused) {
    }

    public FlagSetBuilder add(int flag) {
        values.append(flag, true);
        return this;
    }

    /**
     * This stub copies the flags, so the builder stays usable; ExoPlayer's builder throws on use
     * after build.
     */
    public FlagSet build() {
        return new FlagSet(values.clone());
    }
}
