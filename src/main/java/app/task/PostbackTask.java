/*
 * Base for POST requests that each carry one postback. run asks the subclass for the postback,
 * adds its result string and optional params map to the common request parameters and sends the
 * body; a response goes to onSuccess, an error code to onFailure, and a null postback goes to
 * onEmpty without sending anything. Retry attempts come from the SDK setting.
 */
package app.task;

import com.applovin.impl.sdk.network.a_2.c_2;
import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

import core.CoreSdk;
import postback.PostbackData;
import settings.SettingKeys;

public abstract class PostbackTask extends PostRequestTask {
    public PostbackTask(String method, CoreSdk sdkInstance) {
        super(method, sdkInstance);
    }

    @Override
    public int getRetryAttempts() {
        return sdk.getSetting(SettingKeys.RETRY_ATTEMPTS).intValue();
    }

    public abstract PostbackData buildPostback();

    public abstract void onSuccess(JSONObject response);

    public abstract void onEmpty();

    @Override
    public void run() {
        PostbackData postback = buildPostback();
        if (postback != null) {
            JSONObject requestBody = buildParams();
            JsonUtils.putString(requestBody, "result", postback.result);
            Map<String, String> parameters = postback.params;
            // Params are optional; without them the body carries no params key.
            if (parameters != null) {
                JsonUtils.putJSONObject(requestBody, "params", new JSONObject(parameters));
            }
            sendPost(requestBody, new c_2() {
                @Override
                public void c(Object response, int responseCode) {
                    onSuccess((JSONObject) response);
                }

                @Override
                public void a(int errorCode, String errorMessage) {
                    onFailure(errorCode);
                }
            });
            return;
        }
        onEmpty();
    }
}
