package ads.bridge;

/** Stand-in for a Google Mobile Ads internal (a scheduled update; GMA isn't served). */
public interface ScheduledUpdate {
    void apply();
}
