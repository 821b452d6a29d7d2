package ads.bridge;

/** Stand-in for the Dagger provider type the decompiled GMA copies in app/ads implement (GMA isn't served). */
public interface AdSupplier {
    Object get();
}
