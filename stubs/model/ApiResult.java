package model;

import java.util.Map;

/**
 * Stand-in for AppLovin's internal API result (result code and its parameters) that
 * src/main/java/app/task/ParsedApiTask builds; AppLovin isn't served.
 */
public class ApiResult {
    public final String result;
    public final Map<String, String> params;

    public ApiResult(String result, Map<String, String> params) {
        this.result = result;
        this.params = params;
    }
}
