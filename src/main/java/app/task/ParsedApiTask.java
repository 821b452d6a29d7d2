/*
 * Sends a POST built by the parent task, then turns the JSON reply into an ApiResult for the
 * subclass. The first entry of the reply's "results" array supplies both the result text and a
 * string map of parameters. The reply and that entry are also passed to three helper calls before
 * the map and text are read. Cancellation is checked when either callback arrives, so a cancelled
 * task reaches neither onResult nor onFailure.
 */
package app.task;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Collections;
import java.util.Map;

import core.CoreSdk;
import model.ApiResult;
import settings.SettingKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsedApiTask extends PostRequestTask
{
    public ParsedApiTask(String tag, CoreSdk sdkInstance) 
    {
        super(tag, sdkInstance);
    }

    @Override
    public int getRetryAttempts() {
        // The count is read from settings whenever it is asked for, so a changed setting applies
        // to the next request built.
        return sdk.getSetting(SettingKeys.API_RETRY_ATTEMPTS).intValue();
    }

    public abstract void onResult(ApiResult apiResult);

    public abstract boolean isCancelled();
    @Override
    public void run() {
        sendPost(buildParams(), new com.applovin.impl.sdk.network.a_2.c_2() {
            @Override
            public void c(Object result, int responseCode) {
                JSONObject response = (JSONObject)result;
                if (isCancelled()) {
                    return;
                }
                ApiResult apiResult;
                try {
                    JSONArray results = response.getJSONArray("results");
                    
                    // An empty "results" array makes get(0) throw JSONException, which is caught
                    // below, so the error is only logged.
                    JSONObject first = (JSONObject)results.get(0);
                    com.applovin.impl.sdk.utils.a_2.j(first, sdk);
                    com.applovin.impl.sdk.utils.a_2.i(response, sdk);
                    com.applovin.impl.sdk.utils.a_2.l(response, sdk);

                    Map map;
                    try {
                        map = JsonUtils.toStringMap((JSONObject)first.get("params"));
                    }
                    catch (Throwable th2) {
                        // A missing or non-object "params" entry is tolerated, and the result
                        // still goes out with an empty map.
                        map = Collections.emptyMap();
                    }

                    String resultText;
                    try {
                        resultText = first.getString("result");
                    }
                    catch (Throwable th1) {
                        // Without a readable "result" string, the text defaults to
                        // "network_timeout".
                        resultText = "network_timeout";
                    }
                    apiResult = new ApiResult(resultText, map);
                } catch (JSONException jsonexception) {
                    logger.f(tag, "Unable to parse API response", jsonexception);
                    apiResult = null;
                }
                if (apiResult != null) {
                    onResult(apiResult);
                }
            }

            @Override
            public void a(int errorCode, String errorMessage)
            {
                if (isCancelled()) {
                    return;
                }
                onFailure(errorCode);
            }
        });
    }
}
