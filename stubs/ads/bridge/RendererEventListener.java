package ads.bridge;

/** Stand-in for the ExoPlayer renderer event listener bundled in Google Mobile Ads, as the decompiled copies name it. */
public interface RendererEventListener {
}
