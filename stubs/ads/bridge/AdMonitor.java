package ads.bridge;

import java.util.regex.Pattern;

/**
 * Stand-in for a Google Mobile Ads internal ad monitor as the decompiled copies name it (GMA isn't
 * served): STATUS_PATTERN takes the HTTP status from an error message.
 */
public class AdMonitor {
    public static final Pattern STATUS_PATTERN = Pattern.compile(".*HTTP (\\d{3}).*");

    public final ThresholdState state = new ThresholdState();
}
