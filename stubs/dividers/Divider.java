package dividers;

/**
 * Stand-in for the divider type that src/main/java/app/media/Holder loads by class name (renamed
 * dividers.Divider, not identified).
 */
public interface Divider {
}
