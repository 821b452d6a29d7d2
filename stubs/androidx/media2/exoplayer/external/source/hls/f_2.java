package androidx.media2.exoplayer.external.source.hls;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified f_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class f_2 implements h_2.a_2 {
    public void p() {
    }
}
