package registry;

import java.util.ArrayList;
import java.util.List;

import encoder.DataEncoder;

// List of data encoders by data class.
public class DataEncoderList {
    public final List<TypedEntry<?>> entries = new ArrayList<>();

    /**
     * Pairs a data class with the encoder for that class, keeping both typed by the same T.
     */
    public static final class TypedEntry<T> {
        public final DataEncoder<T> encoder;
        public final Class<T> dataClass;

        public TypedEntry(Class<T> dataClass, DataEncoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
