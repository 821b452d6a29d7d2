package util;

/**
 * Stand-in for the StringBuilder helper that R8 outlined (src/main/java/app/task calls it).
 */
public final class StringBuilders {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
