package ads.bridge;

/** Stand-in for the ExoPlayer player commands bundled in Google Mobile Ads: a set of command flags. */
public class Commands {
    public final FlagSet flags;

    public Commands(FlagSet flags) {
        this.flags = flags;
    }
}
