package ads.bridge;

/**
 * Stand-in for a protobuf-lite builder bundled in Google Mobile Ads, as the decompiled copies name it
 * (not served): instance is the message being built; needsCopy until the first change copies it.
 */
public class MessageBuilder {
    public Object instance;
    public boolean needsCopy = true;

    public MessageBuilder(Object instance) {
        this.instance = instance;
    }

    /**
     * Does nothing in this stub; protobuf-lite's builder copies the message before the first
     * change.
     */
    public void copyOnWrite() {
    }
}
