package errors;

/**
 * Stand-in for media2-exoplayer's internal DRM session error listener (renamed errors.ErrorListener;
 * media2-exoplayer isn't served).
 */
public interface ErrorListener {
    void onError(Exception error);
}
