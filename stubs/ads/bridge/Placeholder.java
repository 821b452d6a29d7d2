package ads.bridge;

/** Stand-in for the shared placeholder a decompiled GMA copy holds (GMA isn't served). */
public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();
}
