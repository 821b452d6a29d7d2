package bridge;

/** Stand-in for a Google Mobile Ads internal that owns a video surface (GMA isn't served). */
public interface SurfaceOwner {
}
