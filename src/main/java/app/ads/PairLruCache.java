package app.ads;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairLruCache extends LinkedHashMap<String, Pair<Long, String>> {
    public final CacheConfig config;

    public PairLruCache(CacheConfig config) {
        // Access order: each read moves its entry last, so the least recently used goes first.
        super(16, 0.75f, true);
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        // Eviction happens after each insert once size exceeds maxSize; with maxSize 2, a third
        // entry drops the least recently used.
        return this.size() > this.config.maxSize;
    }
}
