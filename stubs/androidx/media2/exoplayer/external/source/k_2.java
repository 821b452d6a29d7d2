package androidx.media2.exoplayer.external.source;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified k_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public interface k_2 {
    /** Told when a media period is prepared. */
    interface a_2 {
        void i(k_2 period);
    }
}
