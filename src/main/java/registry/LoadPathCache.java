/*
 * Holds a map from multi-class keys to load paths, an atomic reference to a single key, and a
 * static load path over Object classes whose one decode path has no decoders and a unit
 * transcoder.
 */
package registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;
import com.bumptech.glide.util.MultiClassKey;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

public class LoadPathCache {
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> loadPaths = new ArrayMap<>();
    /**
     * Starts empty; being atomic, it can be read and swapped from several threads without a lock.
     */
    public final AtomicReference<MultiClassKey> keyRef = new AtomicReference<>();

    /** Shared placeholder path over Object classes with a single entry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new UnitTranscoder<>(), null
            )), null);
}
