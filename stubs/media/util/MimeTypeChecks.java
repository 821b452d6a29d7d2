package media.util;

/** Stand-in for media2-exoplayer's internal MimeTypes checks, renamed media.util.MimeTypeChecks. */
public final class MimeTypeChecks {
    public static boolean isAudio(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }

    public static boolean isVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }
}
