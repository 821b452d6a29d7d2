package androidx.media2.exoplayer.external.source;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified o_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class o_2 implements n_2.c_2 {
    public void r(long durationUs, boolean isSeekable) {
    }
}
