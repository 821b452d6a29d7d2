package g;

/**
 * Stand-in for the StringBuilder helper that R8 outlined (app/nav/NavDirections calls it): a
 * builder holding the first text, the number and the second text.
 */
public final class k_2 {
    public static StringBuilder a(String first, int number, String second) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(number);
        builder.append(second);
        return builder;
    }
}
