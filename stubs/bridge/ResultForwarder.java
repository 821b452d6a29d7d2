package bridge;

/** Stand-in for a Google Mobile Ads internal that hands a result to its callback (GMA isn't served). */
public class ResultForwarder {
    public Callback callback;

    public interface Callback {
        void onResult(String result);
    }
}
