package ads.bridge;

/** Stand-in for the Dagger factory type the decompiled GMA copies implement (GMA isn't served). */
public interface Factory<T> {
    T get();
}
