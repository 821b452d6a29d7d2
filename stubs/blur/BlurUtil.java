/*
 * Stand-in for Blurry 3's public BitmapComposer under the name the decompiled slider calls (the
 * served Blurry 4.0.1 made its blur options package-private and dropped the listener argument):
 * it hands the blur on to the served jp.wasabeef.blurry.Blurry.
 */
package blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import blurconfig.ShadowOptions;
import jp.wasabeef.blurry.Blurry;

public class BlurUtil {
    /** Blurs a bitmap by the options, on a background thread when async, into an image view. */
    public static class BitmapComposer {
        private final Blurry.BitmapComposer composer;

        /**
         * Listener is ignored; Blurry 3 calls it with the result.
         */
        public BitmapComposer(Context context, Bitmap bitmap, ShadowOptions options, boolean async, Object listener) {
            Blurry.Composer blurry = Blurry.with(context).radius(options.radius).sampling(options.downScale)
                    .color(options.dimColor);
            composer = (async ? blurry.async() : blurry).from(bitmap);
        }

        public void into(ImageView target) {
            composer.into(target);
        }
    }
}
