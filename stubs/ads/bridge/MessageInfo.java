package ads.bridge;

/**
 * Stand-in for the protobuf-lite message info bundled in Google Mobile Ads (not served): a plain
 * proto3 message, not a message set.
 */
public class MessageInfo {
    public final Class<?> messageType;

    public MessageInfo(Class<?> messageType) {
        this.messageType = messageType;
    }

    /**
     * Always false in this stub; protobuf-lite answers true for message-set types.
     */
    public boolean isMessageSet() {
        return false;
    }

    public int syntax() {
        return 2;
    }

    public DefaultMessage defaultInstance() {
        return new DefaultMessage(messageType);
    }
}
