package androidx.media2.exoplayer.external.video;

import android.view.Surface;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified c_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public interface c_2 {
    void z(Surface surface);

    /** Sends the events to a listener; b is the listener. */
    class a_2 {
        public c_2 b;
    }
}
