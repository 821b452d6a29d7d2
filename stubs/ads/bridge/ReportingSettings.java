package ads.bridge;

/**
 * Stand-in for the Google Mobile Ads reporting settings as the decompiled copies name them (GMA isn't
 * served): no destination, and a sample rate of 0.
 */
public final class ReportingSettings {
    public static final Setting destination = new Setting("");
    public static final Setting sampleRate = new Setting(0.0);

    public static class Setting {
        public final Object value;

        public Setting(Object value) {
            this.value = value;
        }

        public Object get() {
            return value;
        }
    }
}
