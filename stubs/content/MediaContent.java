package content;

/**
 * Stand-in for Google Mobile Ads' MediaContent as src/main/java/app/media/Holder names it (GMA isn't
 * served).
 */
public interface MediaContent {
}
