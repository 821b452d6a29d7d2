package ads.bridge;

/** Stand-in for a Google Mobile Ads internal whose value a decompiled copy reads (GMA isn't served). */
public final class InitTrigger {
    public static int value;
}
