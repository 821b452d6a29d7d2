package postback;

import java.util.Map;

/**
 * Stand-in for AppLovin's internal postback (result code and its parameters) that
 * src/main/java/app/task/PostbackTask sends; AppLovin isn't served.
 */
public class PostbackData {
    public String result;
    public Map<String, String> params;
}
