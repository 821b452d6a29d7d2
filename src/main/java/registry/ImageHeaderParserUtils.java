/*
 * Asks an ordered list of image header parsers, one at a time, for an image's orientation or type,
 * and returns the first answer that is not the unknown value (-1 or UNKNOWN). Both methods mark
 * the stream once, wrapping it in a RecyclableBufferedInputStream backed by the ArrayPool when it
 * cannot mark. They reset it after every parser, so each parser reads from the same start. A null
 * stream or an empty list yields the unknown value.
 */
package registry;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageHeaderParserUtils {

    public static int getOrientation(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Wrapping is needed because the reset after each parser only works on a stream that
        // supports mark.
        InputStream recyclableBufferedInputStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        // Each parser may read up to 5 MB before the stream is reset for the next one.
        recyclableBufferedInputStream.mark(5242880);
        int size = list.size();
        int orientation = -1;
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                int parsedOrientation = imageHeaderParser.getOrientation(recyclableBufferedInputStream, arrayPool);
                if (parsedOrientation != -1) {
                    orientation = parsedOrientation;
                    break;
                }
            } finally {
                // This runs after a break or an exception too, so the stream is rewound before the
                // next parser or before returning.
                recyclableBufferedInputStream.reset();
            }
        }
        return orientation;
    }

    public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        InputStream recyclableBufferedInputStream = !inputStream.markSupported() ? new RecyclableBufferedInputStream(inputStream, arrayPool) : inputStream;
        recyclableBufferedInputStream.mark(5242880);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser imageHeaderParser = list.get(i);
            try {
                ImageHeaderParser.ImageType type = imageHeaderParser.getType(recyclableBufferedInputStream);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                recyclableBufferedInputStream.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
