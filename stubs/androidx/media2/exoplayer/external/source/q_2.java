package androidx.media2.exoplayer.external.source;

import androidx.media2.exoplayer.external.Format;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified q_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class q_2 {
    public Format format;

    /** The format of the samples queued so far, or null before the first. */
    public Format k() {
        return format;
    }
}
