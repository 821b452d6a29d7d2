package androidx.media2.exoplayer.external;

/**
 * Stand-in for media2-exoplayer's internal BasePlayer (minified a_2; media2-exoplayer isn't served):
 * its listener invocation b_2.
 */
public abstract class a_2 {
    public interface b_2 {
        void p(i_2.b_2 listener);
    }
}
