package ads.bridge;

/**
 * Stand-in for the Google Mobile Ads initializer as the decompiled copies name it (GMA isn't served):
 * its init reporter and the listeners told when initialization is done.
 */
public class AdsInitializer {
    public final InitReporter reporter = new InitReporter();
    public final ListenerSet listenerSet = new ListenerSet();
    public boolean initialized;

    public static class ListenerSet {
        public final java.util.List<Object> listeners = new java.util.ArrayList<>();

        public void dispatch(Call call) {
            for (Object listener : listeners) {
                call.invoke(listener);
            }
        }
    }

    public interface Call {
        void invoke(Object listener);
    }
}
