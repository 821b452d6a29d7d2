package ads.bridge;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Stand-in for a Google Mobile Ads internal load tracker with its listeners (GMA isn't served). */
public class LoadTracker {
    public final Listeners listeners = new Listeners();

    public static class Listeners {
        public final List<LoadEventListener> all = new ArrayList<>();

        public void forEachListener(Consumer<LoadEventListener> call) {
            for (LoadEventListener listener : all) {
                call.accept(listener);
            }
        }
    }
}
