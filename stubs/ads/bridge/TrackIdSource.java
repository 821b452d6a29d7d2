package ads.bridge;

/** Stand-in for the ExoPlayer TrackIdGenerator bundled in Google Mobile Ads, as the decompiled copies name it. */
public class TrackIdSource {
}
