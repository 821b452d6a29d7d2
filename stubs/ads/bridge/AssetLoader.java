package ads.bridge;

/** Stand-in for a Google Mobile Ads internal asset loader (GMA isn't served). */
public class AssetLoader {
}
