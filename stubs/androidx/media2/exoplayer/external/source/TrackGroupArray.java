package androidx.media2.exoplayer.external.source;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified TrackGroupArray; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class TrackGroupArray {
    /**
     * Drops the groups; the library keeps them.
     */
    public TrackGroupArray(TrackGroup... groups) {
    }
}
