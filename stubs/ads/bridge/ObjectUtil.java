package ads.bridge;

import java.util.Objects;

/** Stand-in for the ExoPlayer Util.areEqual bundled in Google Mobile Ads. */
public final class ObjectUtil {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
