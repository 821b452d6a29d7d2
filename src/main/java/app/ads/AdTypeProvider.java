/*
 * Supplies one of two values derived from the format name in an AdFormatHolder, chosen by kind: a
 * one-element set holding the name lower-cased, or an ad initiator constant picked by matching the
 * exact upper-case name. get() computes the value afresh on each call and keeps no state beyond
 * the two fields.
 */
package app.ads;

import com.google.android.gms.internal.ads.x2_2;

import java.util.HashSet;
import java.util.Locale;
import java.util.Objects;

import ads.bridge.AdSupplier;

public final class AdTypeProvider implements AdSupplier {
    // 0 supplies the lower-cased format set, anything else the ad initiator type
    public final int kind;
    public final AdFormatHolder source;

    /**
     * The kind alone decides what get() returns.
     */
    public AdTypeProvider(AdFormatHolder source, final int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                // Only the holder is checked; a null format still fails with NullPointerException
                // at toLowerCase.
                Objects.requireNonNull(source);
                HashSet<String> formats = new HashSet<>();
                formats.add(source.format.toLowerCase(Locale.ROOT));
                return formats;
            }
            default: {
                int index = 0;
                // Matching is case-sensitive: "REWARDED" gives index 3, while "rewarded" or any
                // unknown name gives -1; a null format throws NullPointerException at this switch.
                switch (this.source.format) {
                    case "BANNER": {
                        index = 0;
                        break;
                    }
                    case "INTERSTITIAL": {
                        index = 1;
                        break;
                    }
                    case "NATIVE": {
                        index = 2;
                        break;
                    }
                    case "REWARDED": {
                        index = 3;
                        break;
                    }
                    default: {
                        index = -1;
                        break;
                    }
                }
                x2_2 initiator;
                // Index -1 and any value not listed take the default, AD_INITIATER_UNSPECIFIED;
                // "NATIVE" arrives here as 2 and maps to AD_LOADER.
                switch (index) {
                    default: {
                        initiator = x2_2.AD_INITIATER_UNSPECIFIED;
                        return initiator;
                    }
                    case 0: {
                        initiator = x2_2.BANNER;
                        return initiator;
                    }
                    case 1: {
                        initiator = x2_2.INTERSTITIAL;
                        return initiator;
                    }
                    case 2: {
                        initiator = x2_2.AD_LOADER;
                        return initiator;
                    }
                    case 3: {
                        // Case 3 has no return of its own and falls out of the switch to the
                        // return below.
                        initiator = x2_2.REWARD_BASED_VIDEO_AD;
                    }
                }
                return initiator;
            }
        }
    }
}
