package ads.bridge;

/**
 * Stand-in for the Google Mobile Ads internal event log as the decompiled copies name it (GMA isn't
 * served): timed events and durations by code.
 */
public interface EventLogger {
    void logPlayerEvent(int code, long startTime, String message);

    void logDuration(int code, long startTime);

    default void logEvent(int code, long durationMs, Object first, Object second, Object third, String message) {
    }

    default void logEvent(int code, long durationMs, Throwable error) {
    }

    default void logTiming(int code, long durationMs) {
    }
}
