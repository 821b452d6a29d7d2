package androidx.media2.exoplayer.external.source.hls;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified h_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class h_2 {
    public void B() {
    }

    /** Told by the sample stream wrapper of its preparation. */
    public interface a_2 {
    }
}
