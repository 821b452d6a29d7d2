package app.task;

import com.applovin.impl.sdk.utils.JsonUtils;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;

import core.CoreSdk;
import model.ApiResult;
import settings.SettingKeys;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsedApiTask extends PostRequestTask
{
    public ParsedApiTask(String s, CoreSdk sdkInstance) 
    {
        super(s, sdkInstance);
    }

    @Override
    public int getRetryAttempts() {
        return sdk.getSetting(SettingKeys.API_RETRY_ATTEMPTS).intValue();
    }

    public abstract void onResult(ApiResult apiResult);

    public abstract boolean isCancelled();
    @Override
    public void run() {
        // Once isCancelled returns true, both outcomes are dropped silently, so neither onResult
        // nor onFailure runs.
        sendPost(buildParams(), new com.applovin.impl.sdk.network.a_2.c_2() {
            @Override
            public void c(Object obj, int i) {
                JSONObject jsonobject = (JSONObject)obj;
                if (isCancelled()) {
                    return;
                }
                ApiResult d;
                { //parseApiResponse
                    {
                        ParsedApiTask thiss = ParsedApiTask.this;
                        Objects.requireNonNull(thiss);
                        try {
                            JSONArray jsonarray = jsonobject.getJSONArray("results");
                            
                            // Only the first entry of results is used. An empty array throws
                            // JSONException and ends in the parse-failure log.
                            JSONObject jsonobject1 = (JSONObject)jsonarray.get(0);
                            com.applovin.impl.sdk.utils.a_2.j(jsonobject1, thiss.sdk);
                            com.applovin.impl.sdk.utils.a_2.i(jsonobject, thiss.sdk);
                            com.applovin.impl.sdk.utils.a_2.l(jsonobject, thiss.sdk);

                            Map map;
                            // A missing or non-object params value yields an empty map instead of
                            // failing the whole response.
                            try {
                                map = JsonUtils.toStringMap((JSONObject)jsonobject1.get("params"));
                            }
                            catch (Throwable th2) {
                                map = Collections.emptyMap();
                            }

                            String s;
                            try {
                                s = jsonobject1.getString("result");
                            }
                            catch (Throwable th1) {
                                // A missing result string is reported as network_timeout, so
                                // onResult still runs.
                                s = "network_timeout";
                            }
                            d = new ApiResult(s, map);
                        } catch (JSONException jsonexception) {
                            thiss.logger.f(thiss.tag, "Unable to parse API response", jsonexception);
                            // When parsing fails, nothing is delivered: neither onResult nor
                            // onFailure is called.
                            d = null;
                        }
                    }
                }
                if (d != null) {
                    onResult(d);
                }
            }

            @Override
            public void a(int i, String s)
            {
                if (isCancelled()) {
                    return;
                }
                onFailure(i);
            }
        });
    }
}
