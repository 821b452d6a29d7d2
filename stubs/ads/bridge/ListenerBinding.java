package ads.bridge;

import java.util.concurrent.Executor;

/** Stand-in for a Google Mobile Ads listener with the executor it is called on (GMA isn't served). */
public class ListenerBinding<T> {
    public ListenerBinding(T listener, Executor executor) {
    }
}
