package stream;

/**
 * Stand-in for the media2-exoplayer source type that src/main/java/app/media/Holder hands to a player
 * listener (renamed stream.StreamSource, not identified; media2-exoplayer isn't served).
 */
public interface StreamSource {
}
