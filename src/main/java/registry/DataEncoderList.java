/*
 * Holds data encoders in insertion order, each paired with its data class; TypedEntry binds the
 * class and the encoder to the same type parameter.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.Encoder;

// List of data encoders by data class.
public class DataEncoderList {
    public final List<TypedEntry<?>> entries = new ArrayList<>();

    public static final class TypedEntry<T> {
        public final Encoder<T> encoder;
        public final Class<T> dataClass;

        public TypedEntry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
