/*
 * Builds and sends JSON POST requests for subclasses that name an endpoint and add their own body
 * fields. buildParams fills optional identifier fields according to settings and then calls
 * addParams. sendPost wraps the body in a network request, sets the retry count and the backup and
 * fallback endpoint settings, and submits it to the task manager. Replies and errors pass straight
 * through to the caller's callback, so all parsing and cancellation handling stay with the caller.
 */
package app.task;

import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;

import core.CoreSdk;
import settings.SettingKeys;

import org.json.JSONObject;

public abstract class PostRequestTask
        extends SdkTask
{
    public PostRequestTask(String tag, CoreSdk sdkInstance)
    {
        super(tag, sdkInstance, false);
    }


    public abstract String getEndpoint();

    public abstract void onFailure(int errorCode);

    // Lets subclasses add their own fields to the request body.
    public abstract void addParams(JSONObject params);

    public abstract int getRetryAttempts();

    public JSONObject buildParams()
    {
        JSONObject params = new JSONObject();
        String userIdentifier = sdk.getUserIdentifier();
        // The cuid field needs both its setting on and a valid identifier string, while each token
        // field needs only its setting.
        if (sdk.getSetting(SettingKeys.INCLUDE_CUID).booleanValue() && StringUtils.isValidString(userIdentifier)) {
            JsonUtils.putString(params, "cuid", userIdentifier);
        }
        if (sdk.getSetting(SettingKeys.INCLUDE_COMPASS_RANDOM_TOKEN).booleanValue()) {
            JsonUtils.putString(params, "compass_random_token", sdk.getCompassRandomToken());
        }
        if (sdk.getSetting(SettingKeys.INCLUDE_APPLOVIN_RANDOM_TOKEN).booleanValue()) {
            JsonUtils.putString(params, "applovin_random_token", sdk.getApplovinRandomToken());
        }
        // The subclass hook runs last, so it sees the standard fields already in the object.
        addParams(params);
        return params;
    }

    public void sendPost(JSONObject body, com.applovin.impl.sdk.network.a_2.c_2<JSONObject> callback) {
        com.applovin.impl.sdk.network.b_2.a_2 builder = new com.applovin.impl.sdk.network.b_2.a_2<>(sdk);
        // getEndpoint is called once for each derived value, so it should return the same endpoint
        // every time.
        builder.b = com.applovin.impl.sdk.utils.a_2.c(getEndpoint(), sdk);
        builder.c = com.applovin.impl.sdk.utils.a_2.h(getEndpoint(), sdk);
        builder.d = com.applovin.impl.sdk.utils.a_2.k(sdk);
        builder.a = "POST";
        builder.f = body;
        builder.n = sdk.getSetting(SettingKeys.POST_REQUEST_OPTION).booleanValue();
        builder.g = new JSONObject();
        // Because getRetryAttempts is abstract, each subclass decides how often this request is
        // retried.
        builder.h = getRetryAttempts();
        com.applovin.impl.sdk.network.b_2 request = new com.applovin.impl.sdk.network.b_2<>(builder);
        NetworkRequestTask task = new NetworkRequestTask(request, sdk, false) {
            @Override
            public void c(Object result, int responseCode)
            {
                JSONObject response = (JSONObject)result;
                callback.c(response, responseCode);
            }

            @Override
            public void a(int errorCode, String errorMessage) {
                callback.a(errorCode, errorMessage);

            }
        };
        task.backupEndpointSetting = SettingKeys.BACKUP_ENDPOINT;
        task.fallbackEndpointSetting = SettingKeys.FALLBACK_ENDPOINT;
        sdk.taskManager.submit(task);
    }
}
