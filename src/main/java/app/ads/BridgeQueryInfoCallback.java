package app.ads;

import org.json.JSONObject;

import app.ads.query.QueryInfoCallback;
import app.ads.query.QueryInfoGenerator;

/**
 * The callback that AdQueryInfoBridge.getQueryInfo hands to the generator: it posts each result to
 * the bridge's page under the request's id, on the page's thread.
 */
final class BridgeQueryInfoCallback extends QueryInfoCallback {
    private final AdQueryInfoBridge bridge;
    private final String requestId;

    BridgeQueryInfoCallback(AdQueryInfoBridge bridge, String requestId) {
        this.bridge = bridge;
        this.requestId = requestId;
    }

    @Override
    public void onFailure(String error) {
        post("error", error);
    }

    @Override
    public void onSuccess(QueryInfoGenerator queryInfo) {
        post("queryInfo", queryInfo.getQueryId());
    }

    private void post(String key, String value) {
        // JSONObject.quote escapes and quotes both strings, so an id or value holding quotes or
        // newlines still makes valid script.
        String script = "window.postMessage({id: " + JSONObject.quote(requestId) + ", " + key + ": "
                + JSONObject.quote(value) + "}, '*');";
        // evaluateJavascript has to run on the WebView's thread, so the call is posted to that
        // thread.
        bridge.webView.post(() -> bridge.webView.evaluateJavascript(script, null));
    }
}
