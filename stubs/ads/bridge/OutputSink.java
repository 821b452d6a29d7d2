package ads.bridge;

/** Stand-in for the ExoPlayer ExtractorOutput bundled in Google Mobile Ads, as the decompiled copies name it. */
public interface OutputSink {
}
