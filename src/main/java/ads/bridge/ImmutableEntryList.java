/*
 * Exposes an ArrayBackedMap as a read-only list of immutable key-value entries, building each
 * entry on demand from the map's alternating key and value array.
 */
package ads.bridge;

import java.util.AbstractMap;

public final class ImmutableEntryList extends com.google.android.gms.internal.ads.nn {
    public final ArrayBackedMap map;

    public ImmutableEntryList(ArrayBackedMap map) {
        super();
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        com.google.android.gms.internal.ads.im.e(i, this.map.size, "index");
        Object[] keysAndValues = this.map.alternatingKeysAndValues;
        // Key i sits at slot 2i and its value at slot 2i+1, so i = 2 reads slots 4 and 5.
        int index = i + i;
        return new AbstractMap.SimpleImmutableEntry(keysAndValues[index], keysAndValues[index + 1]);
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final boolean j() {
        return true;
    }
}
