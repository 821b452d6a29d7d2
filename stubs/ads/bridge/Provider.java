package ads.bridge;

/** Stand-in for the Dagger provider type the decompiled GMA copies hold (GMA isn't served). */
public interface Provider<T> {
    T get();
}
