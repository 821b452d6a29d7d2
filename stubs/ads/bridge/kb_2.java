package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (minified kb_2: an ad request's data; GMA isn't served). */
public class kb_2 {
}
