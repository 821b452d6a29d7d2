package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a component part; GMA isn't served). */
public class LabelPart {
}
