package util;

/**
 * Builds the messages of the binding mapper's errors.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** The message followed by the value, e.g. "... Received: " and the tag that was found. */
    public static String format(String message, Object value) {
        // A null value shows as the text "null".
        return message + value;
    }
}
