package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (an ad size part of a component; GMA isn't served). */
public class SizeSpec {
}
