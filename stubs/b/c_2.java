package b;

/**
 * Stand-in for the StringBuilder helper that R8 outlined (app/dialog/EditMessageFragmentArgs calls it).
 */
public final class c_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
