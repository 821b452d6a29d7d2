package androidx.media2.exoplayer.external.source;

import androidx.media2.exoplayer.external.metadata.icy.IcyHeaders;

import media.extract.SeekInfo;
import media.util.ConditionLatch;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified n_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public class n_2 implements k_2 {
    public SeekInfo y;
    public IcyHeaders z;
    public q_2[] A = new q_2[0];
    public TrackId[] C = new TrackId[0];
    public boolean D;
    public boolean E;
    public boolean T;
    public boolean G;
    public int H;
    public long M;
    public long N;
    public d_2 F;
    public final ConditionLatch t = new ConditionLatch();
    public c_2 n;
    public k_2.a_2 x;

    /** Told of the source's duration and whether it can seek. */
    public interface c_2 {
    }

    /** The tracks of a prepared period. */
    public static class d_2 {
        /**
         * Keeps none of its arguments; the library's prepared state stores them.
         */
        public d_2(SeekInfo seekInfo, TrackGroupArray tracks, boolean[] trackIsAudioVideoFlags) {
        }
    }

    /** A track's id; b tells whether it carries ICY metadata. */
    public static class TrackId {
        public boolean b;
    }
}
