package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a label part of a component; GMA isn't served). */
public class LabelSpec {
}
