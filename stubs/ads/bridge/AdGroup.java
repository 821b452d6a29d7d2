package ads.bridge;

/** Stand-in for an ExoPlayer ad group bundled in Google Mobile Ads: the state of each of its ads. */
public class AdGroup {
    public final int[] states;

    public AdGroup(int[] states) {
        this.states = states;
    }
}
