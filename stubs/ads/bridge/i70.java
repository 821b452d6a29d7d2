package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (minified i70: the ad client builder; GMA isn't served). */
public class i70 {
}
