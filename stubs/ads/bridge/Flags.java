package ads.bridge;

/** Stand-in for the Google Mobile Ads remote flags the decompiled copies read (GMA isn't served), with their defaults. */
public final class Flags {
    public static final Flag<Boolean> CONSENT_FALLBACK = new Flag<>(false);
    public static final Flag<Boolean> TRACK_AD_VALUES = new Flag<>(false);
    public static final Flag<Long> BID_TIMEOUT_MS = new Flag<>(0L);
    public static final Flag<Boolean> reportInitFinished = new Flag<>(false);
    public static final Flag<Boolean> skipInitFinishedReport = new Flag<>(false);
}
