package ads.bridge;

/** Stand-in for a protobuf-lite default message instance bundled in Google Mobile Ads (not served). */
public class DefaultMessage {
    public DefaultMessage(Class<?> messageType) {
    }
}
