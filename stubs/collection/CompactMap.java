package collection;

import java.util.HashMap;

/** Stand-in for the map type a decompiled GMA copy builds (not identified; GMA isn't served). */
public class CompactMap<K, V> extends HashMap<K, V> {
}
