package text;

/**
 * Stand-in for the StringBuilder helper that R8 outlined (app/conversation/ConversationFragmentArgs
 * calls it).
 */
public final class StringBuilders {
    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
