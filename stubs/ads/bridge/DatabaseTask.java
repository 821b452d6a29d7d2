package ads.bridge;

/** Stand-in for a Google Mobile Ads internal database step as the decompiled copies name it (GMA isn't served). */
public interface DatabaseTask {
    Object apply(Object database);
}
