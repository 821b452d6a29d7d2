package messaging;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Stand-in for the OMSDK bridge to the measurement script as src/main/java/app/media/Holder names it
 * (not served): there is no script here, so events go nowhere.
 */
public final class EventBridge {
    public static final EventBridge INSTANCE = new EventBridge();

    public void send(WebView target, String event, JSONObject data) {
    }
}
