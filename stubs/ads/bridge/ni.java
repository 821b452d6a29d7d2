package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (minified ni: hands the query result to its callback; GMA isn't served). */
public class ni {
    public ni(Object callback) {
    }
}
