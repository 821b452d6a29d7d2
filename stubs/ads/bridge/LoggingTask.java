package ads.bridge;

/** Stand-in for a Google Mobile Ads internal task with its event log (GMA isn't served). */
public class LoggingTask {
    public Object logger;
}
