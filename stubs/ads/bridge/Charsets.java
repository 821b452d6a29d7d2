package ads.bridge;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Stand-in for the charset constant of the ExoPlayer copy bundled in Google Mobile Ads. */
public final class Charsets {
    public static final Charset TEXT = StandardCharsets.UTF_8;
}
