package ads.bridge;

/** Stand-in for a Google Mobile Ads internal callback as the decompiled copies name it (GMA isn't served). */
public interface MessageUpdater {
    void update(MessageHolder holder);
}
