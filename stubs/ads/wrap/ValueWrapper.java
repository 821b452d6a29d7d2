package ads.wrap;

/**
 * Stand-in for Play Services' ObjectWrapper as app/dispatch3 names it (the served play-services-basement
 * keeps its constructor private).
 */
public class ValueWrapper<T> {
    public ValueWrapper(T value) {
    }
}
