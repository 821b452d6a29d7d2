package app.ads;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PairLruCache extends LinkedHashMap<String, Pair<Long, String>> {
    public final CacheConfig config;

    public PairLruCache(CacheConfig config) {
        this.config = config;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<String, Pair<Long, String>> eldest) {
        // Eviction happens after each insert once size exceeds maxSize; with maxSize 2, a third
        // entry drops the oldest.
        return this.size() > this.config.maxSize;
    }
}
