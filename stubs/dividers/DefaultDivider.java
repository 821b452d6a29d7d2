package dividers;

/**
 * Stand-in for the default divider that src/main/java/app/media/Holder falls back to (not identified).
 */
public class DefaultDivider implements Divider {
}
