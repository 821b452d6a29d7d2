package ads.bridge;

/**
 * Stand-in for the protobuf-lite default schema factory bundled in Google Mobile Ads (not served):
 * infoFactory tells each message class's layout.
 */
public class DefaultSchemaFactory implements SchemaFactory {
    public final InfoFactory infoFactory = new InfoFactory();

    public static class InfoFactory {
        public MessageInfo messageInfoFor(Class<?> messageType) {
            return new MessageInfo(messageType);
        }
    }
}
