package androidx.media2.exoplayer.external.metadata.icy;

import androidx.media2.exoplayer.external.metadata.Metadata;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified IcyHeaders; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class IcyHeaders implements Metadata.Entry {
    /** The bitrate, or -1 when unknown. */
    public final int i;

    public IcyHeaders(int bitrate) {
        this.i = bitrate;
    }
}
