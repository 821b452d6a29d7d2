package ads.bridge;

/**
 * Stand-in for the ExoPlayer ad playback state bundled in Google Mobile Ads, as
 * ads/bridge/TimelinePosition names it: the ad groups and their start times; NONE has no groups.
 */
public class AdSchedule {
    public static final AdSchedule NONE = new AdSchedule(new long[0], new AdGroup[0]);

    public final long[] groupTimesUs;
    public final AdGroup[] groups;

    public AdSchedule(long[] groupTimesUs, AdGroup[] groups) {
        this.groupTimesUs = groupTimesUs;
        this.groups = groups;
    }
}
