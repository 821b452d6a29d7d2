package ads.bridge;

import java.util.List;

/**
 * Stand-in for the ExoPlayer Format builder bundled in Google Mobile Ads, with the fields
 * ads/bridge/MultiTypeHandler sets for a caption track.
 */
public class FormatBuilder {
    public String mimeType;
    public String language;
    public int channel;
    public List initData;
}
