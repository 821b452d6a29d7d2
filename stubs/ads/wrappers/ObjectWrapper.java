package ads.wrappers;

/**
 * Stand-in for Play Services' ObjectWrapper as ads/bridge/TaskWrapper names it (the served
 * play-services-basement keeps its constructor private).
 */
public class ObjectWrapper<T> {
    /**
     * The value is dropped here; Play Services' wrapper keeps it for unwrap.
     */
    public ObjectWrapper(T value) {
    }
}
