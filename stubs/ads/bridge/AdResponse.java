package ads.bridge;

/** Stand-in for a Google Mobile Ads internal ad response (GMA isn't served): the server's extras. */
public class AdResponse {
    public final ServerResponse serverResponse = new ServerResponse();

    public static class ServerResponse {
        public Object extras;
    }
}
