package bridge;

/** Stand-in for the Throwable.addSuppressed shim bundled in Google Mobile Ads (GMA isn't served). */
public final class ThrowableCompat {
    public static final ThrowableCompat INSTANCE = new ThrowableCompat();

    public void addSuppressed(Throwable error, Throwable suppressed) {
        error.addSuppressed(suppressed);
    }
}
