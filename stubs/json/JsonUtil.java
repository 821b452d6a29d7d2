package json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the OMSDK JSON helper as src/main/java/app/media/Holder names it (not served).
 */
public final class JsonUtil {
    public static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
    }
}
