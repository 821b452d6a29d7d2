/*
 * Paints a bitmap through a shader clipped to a chat-bubble path, so the image fills the bubble
 * instead of a rectangle. fromDrawable converts other drawables and recurses through layers,
 * falling back to the original when no bitmap can be made. Whenever the bounds change,
 * updateShaderMatrix recomputes where the bitmap sits and flags the shader for rebuilding. draw
 * recreates the shader only when it is flagged, but builds a fresh bubble path on every call. A
 * later change to scaleType takes effect only after updateShaderMatrix runs, and a change to the
 * tile modes only after rebuildShader is set.
 */
package rounded;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.widget.ImageView.ScaleType;

import app.shape.BubblePathFactory;

/**
 * Draws a bitmap cut to the chat-bubble shape: bubbleSide 1 is a received bubble, any other value a
 * sent one; sentBubble hides the tail. The bitmap is placed in the bounds by scaleType.
 */
public class RoundedDrawable extends Drawable {
    /**
     * Both the intrinsic size and the source rectangle of the placement matrix are taken from this
     * bitmap.
     */
    public final Bitmap bitmap;
    public ScaleType scaleType = ScaleType.FIT_CENTER;
    public Shader.TileMode tileModeX = Shader.TileMode.CLAMP;
    public Shader.TileMode tileModeY = Shader.TileMode.CLAMP;
    /**
     * Starts true so that the first draw creates the shader.
     */
    public boolean rebuildShader = true;
    public int bubbleSide = 1;
    public float cornerRadiusX;
    public float cornerRadiusY;
    public boolean sentBubble = false;

    /**
     * Anti-aliasing smooths the bubble's curved edges, and bitmap filtering smooths the scaled
     * image.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix shaderMatrix = new Matrix();

    public RoundedDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** Wraps a drawable (each layer of a LayerDrawable) so it can be drawn in the bubble shape. */
    public static Drawable fromDrawable(Drawable drawable) {
        // Null and already-rounded drawables pass through unchanged, which is also where the
        // recursion stops.
        if (drawable == null || drawable instanceof RoundedDrawable) {
            return drawable;
        }
        if (drawable instanceof LayerDrawable) {
            // mutate gives this drawable its own state before its layers are swapped, so other
            // users of the same resource are not changed.
            LayerDrawable layers = (LayerDrawable) drawable.mutate();
            for (int i = 0; i < layers.getNumberOfLayers(); i++) {
                layers.setDrawable(i, fromDrawable(layers.getDrawable(i)));
            }
            return layers;
        }
        Bitmap bitmap = toBitmap(drawable);
        // A drawable without an intrinsic size cannot be rasterized, so it is returned as is and
        // drawn without the bubble shape.
        return bitmap != null ? new RoundedDrawable(bitmap) : drawable;
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            // Uses the drawable's own bitmap directly instead of drawing a copy.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Color drawables and other drawables without a fixed size report -1 here.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Sizing the bounds to the intrinsic size makes the drawable fill the new bitmap exactly;
        // this changes the source drawable's own bounds.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Places the bitmap in the bounds as scaleType says. */
    public void updateShaderMatrix() {
        Rect bounds = getBounds();
        RectF src = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF dst = new RectF(bounds);
        shaderMatrix.reset();
        float scale;
        switch (scaleType) {
            case CENTER:
                // CENTER keeps the original size. For example, a 100x100 bitmap in 300x200 bounds
                // at the origin is moved by (100, 50), while a larger bitmap is cropped evenly on
                // each side.
                shaderMatrix.setTranslate((dst.width() - src.width()) / 2f + dst.left,
                        (dst.height() - src.height()) / 2f + dst.top);
                break;
            case CENTER_CROP:
                // The larger ratio makes the image cover the bounds. For example, 100x50 into
                // 200x200 gives scale 4 (the larger of 2 and 4), and the resulting 400x200 image
                // is shifted left by 100.
                scale = Math.max(dst.width() / src.width(), dst.height() / src.height());
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((dst.width() - src.width() * scale) / 2f + dst.left,
                        (dst.height() - src.height() * scale) / 2f + dst.top);
                break;
            case CENTER_INSIDE:
                // Like fitting to the center, but the outer min caps scale at 1, so a small bitmap
                // keeps its size and is only centered.
                scale = Math.min(1f, Math.min(dst.width() / src.width(), dst.height() / src.height()));
                shaderMatrix.setScale(scale, scale);
                shaderMatrix.postTranslate((dst.width() - src.width() * scale) / 2f + dst.left,
                        (dst.height() - src.height() * scale) / 2f + dst.top);
                break;
            case FIT_XY:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            default:
                // FIT_CENTER, and any type not listed above, fits the whole bitmap centered and
                // keeps its aspect ratio.
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
        // The matrix reaches the shader only when draw builds it, so a rebuild is flagged for the
        // new placement.
        rebuildShader = true;
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Every new size or position recomputes the placement.
        updateShaderMatrix();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Nothing is drawn for empty bounds, so no zero-sized path is built.
        if (bounds.isEmpty()) {
            return;
        }
        if (rebuildShader) {
            BitmapShader shader = new BitmapShader(bitmap, tileModeX, tileModeY);
            shader.setLocalMatrix(shaderMatrix);
            paint.setShader(shader);
            rebuildShader = false;
        }
        // The path is built at the origin for the current size, then moved to the bounds' corner
        // on the next line.
        Path path = bubbleSide == 1
                ? BubblePathFactory.createReceivedPath(bounds.width(), bounds.height(), cornerRadiusX, cornerRadiusY, sentBubble)
                : BubblePathFactory.createSentPath(bounds.width(), bounds.height(), cornerRadiusX, cornerRadiusY, sentBubble);
        path.offset(bounds.left, bounds.top);
        canvas.drawPath(path, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the area outside the bubble path is left unpainted.
        return PixelFormat.TRANSLUCENT;
    }
}
