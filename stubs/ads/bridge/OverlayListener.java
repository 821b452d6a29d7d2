package ads.bridge;

/**
 * Stand-in for a Google Mobile Ads internal callback as the decompiled copies name it (GMA isn't
 * served): told when the overlay's video ends.
 */
public interface OverlayListener {
    void onVideoEnd(boolean completed);
}
