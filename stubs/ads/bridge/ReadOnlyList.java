package ads.bridge;

import java.util.List;

/** Stand-in for the shaded Guava immutable list type as the decompiled copies name it (GMA isn't served). */
public interface ReadOnlyList<E> extends List<E> {
}
