package ads.bridge;

import com.google.android.gms.internal.ads.fv;

/**
 * Stand-in for the protobuf extension schemas bundled in Google Mobile Ads (not served): only the
 * lite runtime is present, so FULL is null.
 */
public final class ExtensionSchemas {
    public static final fv LITE = new fv();
    public static final fv FULL = null;
}
