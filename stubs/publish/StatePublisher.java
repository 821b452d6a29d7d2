package publish;

import android.webkit.WebView;

/**
 * Stand-in for the OMSDK ad session state publisher as src/main/java/app/media/Holder names it (not
 * served): target is the web view that runs the measurement script.
 */
public class StatePublisher {
    public WebView target;

    public WebView getTarget() {
        return target;
    }
}
