package ads.bridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads initialization reporter as the decompiled copies name it (GMA
 * isn't served): events wait in pendingEvents; there is no ad server, so the sink drops them.
 */
public class InitReporter {
    public boolean reported;
    public final List<Map<String, String>> pendingEvents = new ArrayList<>();
    public final Sink sink = new Sink();

    public Map<String, String> baseParams() {
        return new HashMap<>();
    }

    public static class Sink {
        public void send(Map<String, String> event) {
        }
    }
}
