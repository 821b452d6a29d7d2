package androidx.media2.exoplayer.external.audio;

import decoder.DecoderCounters;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified a_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public interface a_2 {
    void H(DecoderCounters counters);

    /** Sends the events to a listener; b is the listener. */
    class a_3 {
        public a_2 b;
    }
}
