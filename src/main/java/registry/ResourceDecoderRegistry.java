/*
 * Stores resource decoders in named buckets and keeps the order in which bucket names were first
 * requested, which lookups follow. Both methods synchronize on the registry, so the map and the
 * order list change together.
 */
package registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceDecoderRegistry {
    public final Map<String, List<DecoderEntry<?, ?>>> buckets = new HashMap<>();
    public final List<String> bucketOrder = new ArrayList<>();

    public final synchronized List<DecoderEntry<?, ?>> getOrCreateBucket(String bucketName) {
        // The contains check keeps each name once, so repeated calls never move a bucket in the
        // order.
        if (!bucketOrder.contains(bucketName)) {
            bucketOrder.add(bucketName);
        }

        List<DecoderEntry<?, ?>> bucket = buckets.get(bucketName);
        if (bucket == null) {
            bucket = new ArrayList<>();
            buckets.put(bucketName, bucket);
        }

        return bucket;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(Class<T> modelClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();

        for (String bucket : bucketOrder) {
            List<DecoderEntry<?, ?>> entries = buckets.get(bucket);
            if (entries == null) continue;

            for (DecoderEntry entry : entries) {
                // Collects each matching resource class once, in bucket order then entry order;
                // two entries yielding the same class add it only once.
                if (entry.handles(modelClass, resourceClass) && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }

        return result;
    }

    public static class DecoderEntry<T, R> {
        public final Class<T> modelClass;
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;

        public DecoderEntry(Class<T> modelClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.modelClass = modelClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean handles(Class<?> modelClass, Class<?> resourceClass) {
            // Matches when the requested model class is the entry's model class or a subtype, and
            // the entry's resource class is the requested class or a subtype of it.
            return this.modelClass.isAssignableFrom(modelClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
