package ads.bridge;

import java.util.Map;

/** Stand-in for the Google Mobile Ads report serializer as the decompiled copies name it (GMA isn't served). */
public interface ParamsSerializer {
    String serialize(Map<String, String> params);
}
