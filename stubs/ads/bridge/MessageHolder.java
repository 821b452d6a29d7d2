package ads.bridge;

/**
 * Stand-in for a protobuf-lite message holder bundled in Google Mobile Ads, as the decompiled copies
 * name it (not served).
 */
public class MessageHolder {
    public final Message message = new Message();

    public void set(MessageBuilder builder) {
    }

    public static class Message {
        public final Config config = new Config();

        public Config getConfig() {
            return config;
        }
    }

    public static class Config {
        public MessageBuilder toBuilder() {
            return new MessageBuilder(this);
        }
    }
}
