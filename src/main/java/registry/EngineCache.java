package registry;

import com.bumptech.glide.load.engine.f_2;
import com.bumptech.glide.load.engine.j_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import collection.KeyValueMap;
import key.CacheKey;
import transcode.DefaultTranscoder;

public class EngineCache {
    public final KeyValueMap<CacheKey, j_2<?, ?, ?>> jobs = new KeyValueMap<>();
    public final AtomicReference<CacheKey> keyRef = new AtomicReference<>();

    /** Shared placeholder path over Object classes with a single entry. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final j_2<?, ?, ?> EMPTY_LOAD_PATH = new j_2(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new f_2<>(Object.class, Object.class, Object.class,
                    Collections.emptyList(), new DefaultTranscoder<>(), null
            )), null);
}
