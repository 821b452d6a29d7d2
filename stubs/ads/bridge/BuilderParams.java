package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (builder parameters; GMA isn't served). */
public class BuilderParams {
}
