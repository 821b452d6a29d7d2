/*
 * Contract for decoding a source of type T into a Resource of Z at a requested size, with handles
 * used to test whether decoding applies.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder<T, Z> {
    boolean handles(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
