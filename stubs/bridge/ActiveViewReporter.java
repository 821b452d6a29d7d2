package bridge;

import org.json.JSONObject;

/** Stand-in for the Google Mobile Ads active-view reporter as app/dispatch names it (GMA isn't served). */
public class ActiveViewReporter {
    public EventTarget webView;

    /** The ad web view that receives JavaScript events. */
    public interface EventTarget {
        void dispatchEvent(String name, JSONObject data);
    }
}
