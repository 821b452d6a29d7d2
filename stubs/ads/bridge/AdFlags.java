package ads.bridge;

/** Stand-in for Google Mobile Ads reporting flags as the decompiled copies name them (GMA isn't served). */
public final class AdFlags {
    public static final Flag<Boolean> useFixedSampling = new Flag<>(false);
    public static final Flag<Boolean> fixedSamplingValue = new Flag<>(false);
}
