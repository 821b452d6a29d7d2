package app.reader;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the charset constant of Glide's disklrucache (package-private there) that
 * src/main/java/app/reader/LineReader accepts: US-ASCII.
 */
public final class Charsets {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;
}
