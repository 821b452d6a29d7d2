package app.ads;

/** Stand-in for a Google Mobile Ads internal as app/ads/PairLruCache names it (GMA isn't served). */
public class CacheConfig {
    public int maxSize;
}
