package ads.bridge;

/**
 * Stand-in for Google Mobile Ads' internal media content wrapper as the decompiled copies name it (GMA
 * isn't served): content is the wrapped remote object.
 */
public class BridgedMediaContent implements content.MediaContent {
    public final Object content;

    public BridgedMediaContent(Object content) {
        this.content = content;
    }
}
