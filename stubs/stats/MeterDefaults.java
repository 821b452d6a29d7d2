package stats;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for media2-exoplayer's internal DefaultBandwidthMeter defaults (renamed stats.MeterDefaults;
 * media2-exoplayer isn't served): initial bitrate estimates by country, none here.
 */
public final class MeterDefaults {
    /**
     * Empty in this stub; the library fills it by country.
     */
    public static final Map<String, int[]> VALUES = new HashMap<>();
}
