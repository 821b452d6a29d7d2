package ads.bridge;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for protobuf's Internal constants bundled in Google Mobile Ads (not served). */
public final class ProtoInternal {
    public static final Charset CHARSET = StandardCharsets.UTF_8;
}
