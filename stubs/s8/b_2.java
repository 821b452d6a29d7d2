package s8;

/**
 * Stand-in for Play Services' ObjectWrapper under the minified name app/ads/query calls (the served
 * play-services-basement keeps its constructor private).
 */
public class b_2<T> {
    public b_2(T value) {
    }
}
