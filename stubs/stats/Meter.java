package stats;

/**
 * Stand-in for media2-exoplayer's internal BandwidthMeter (renamed stats.Meter; media2-exoplayer isn't
 * served): its listener, told of each bandwidth sample.
 */
public interface Meter {
    interface Listener {
        void onSample(int elapsedMs, long bytes, long bitrate);
    }
}
