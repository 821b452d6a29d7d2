package ads.bridge;

/** Stand-in for a Google Mobile Ads internal error reporter (GMA isn't served). */
public interface ErrorReporter {
    void report(int code, long value);
}
