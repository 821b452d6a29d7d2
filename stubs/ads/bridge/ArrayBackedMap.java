package ads.bridge;

/**
 * Stand-in for the shaded Guava map that ads/bridge/ImmutableEntryList reads (GMA isn't served): keys
 * and values alternate in one array.
 */
public class ArrayBackedMap {
    public final Object[] alternatingKeysAndValues;
    public final int size;

    public ArrayBackedMap(Object[] alternatingKeysAndValues, int size) {
        this.alternatingKeysAndValues = alternatingKeysAndValues;
        this.size = size;
    }
}
