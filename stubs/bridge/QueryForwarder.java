package bridge;

/** Stand-in for a Google Mobile Ads internal that hands a query result to its callback (GMA isn't served). */
public class QueryForwarder {
    public Callback callback;

    public interface Callback {
        void onResult(String result);
    }
}
