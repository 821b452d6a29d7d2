package androidx.media2.exoplayer.external;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for a media2-exoplayer internal (ExoPlayer 2.10 repackaged; minified d_2; media2-exoplayer
 * isn't served), with only what the decompiled copies in src/main/java call.
 */
public final class d_2 {
    /** Runs the invocation on each listener. */
    public static void k(CopyOnWriteArrayList<?> listeners, a_2.b_2 invocation) {
    }
}
