package ads.bridge;

import java.util.Random;

/**
 * Stand-in for the Google Mobile Ads runtime globals as the decompiled copies in ads/bridge name them
 * (GMA isn't served).
 */
public class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final PingSender pingSender = new PingSender();
    public final VersionInfo versionInfo = new VersionInfo();
    public final Random random = new Random();

    /** The SDK version; i is its name. */
    public static class VersionInfo {
        public String i = "";
    }
}
