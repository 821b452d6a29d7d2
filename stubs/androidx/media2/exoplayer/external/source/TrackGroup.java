package androidx.media2.exoplayer.external.source;

import androidx.media2.exoplayer.external.Format;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified TrackGroup; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class TrackGroup {
    /**
     * Drops the formats; the library keeps them.
     */
    public TrackGroup(Format... formats) {
    }
}
