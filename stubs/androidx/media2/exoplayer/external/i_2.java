package androidx.media2.exoplayer.external;

/**
 * Stand-in for media2-exoplayer's internal Player (minified i_2; media2-exoplayer isn't served): its
 * event listener b_2.
 */
public interface i_2 {
    interface b_2 {
        void u(stream.StreamSource source);
    }
}
