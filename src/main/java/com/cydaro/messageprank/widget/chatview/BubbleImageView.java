/*
 * Shows images as chat bubbles by wrapping every image it receives in a RoundedDrawable and
 * copying its shape settings into it: side, radii, sent flag, tile modes and scale type. Each
 * image setter converts its input, calls updateDrawable, and only then passes the result to the
 * superclass. applyToDrawable pushes the settings into the drawable and recurses through
 * LayerDrawable layers. For all types except MATRIX, the base ImageView is told FIT_XY while the
 * requested type is kept here and handed to the drawable. Colour filters are applied to a mutated
 * copy of the drawable.
 */
package com.cydaro.messageprank.widget.chatview;

import app.nav.StyleableAttrs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import display.DensityUtil;

import rounded.RoundedDrawable;

public class BubbleImageView extends AppCompatImageView {
    private static final String TAG = "RoundedImageView";
    public static final Shader.TileMode DEFAULT_TILE_MODE = Shader.TileMode.CLAMP;
    /**
     * Order matters: the scale type attribute's integer indexes this array, so 3 means FIT_CENTER.
     */
    public static final ScaleType[] SCALE_TYPES = {
            ScaleType.MATRIX,
            ScaleType.FIT_XY,
            ScaleType.FIT_START,
            ScaleType.FIT_CENTER,
            ScaleType.FIT_END,
            ScaleType.CENTER,
            ScaleType.CENTER_CROP,
            ScaleType.CENTER_INSIDE
    };

    public Drawable imageDrawable;
    public int imageResource;
    public ScaleType scaleType;

    public boolean sentBubble = false;
    public int bubbleSide = 1;
    public float cornerRadiusX;
    public float cornerRadiusY;

    public ColorFilter colorFilter = null;
    public boolean shouldMutate = false;
    public boolean colorFilterSet = false;

    public Shader.TileMode tileModeX = DEFAULT_TILE_MODE;
    public Shader.TileMode tileModeY = DEFAULT_TILE_MODE;

    public BubbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrs.bubbleView);

        // The default of -1 leaves scaleType null; applyToDrawable then treats it as FIT_CENTER.
        int index = a.getInt(0, -1);
        if (index >= 0) {
            setScaleType(SCALE_TYPES[index]);
        }

        cornerRadiusX = a.getDimensionPixelSize(2, DensityUtil.dpToPx(10));
        cornerRadiusY = a.getDimensionPixelSize(1, DensityUtil.dpToPx(10));
        bubbleSide = a.getInteger(3, bubbleSide);
        a.recycle();
        // A drawable set from the layout's source was shaped before the radii were read.
        updateDrawable();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        invalidate();
    }

    @Override
    public ScaleType getScaleType() {
        // Reports the requested type rather than the FIT_XY that the superclass may hold.
        return scaleType;
    }

    public void setBubbleType(boolean sentBubble) {
        this.sentBubble = sentBubble;

        updateDrawable();
        invalidate();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        // Filters are compared by identity, so passing the same filter object again does nothing.
        if (colorFilter == cf) return;

        colorFilter = cf;
        colorFilterSet = true;
        // Setting shouldMutate makes applyColorFilter mutate the drawable first, so the filter
        // does not reach other drawables that share its state.
        shouldMutate = true;
        applyColorFilter();

        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        imageResource = 0;
        // A null bitmap clears the image.
        imageDrawable = bm != null ? new RoundedDrawable(bm) : null;
        updateDrawable();
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        imageResource = 0;
        imageDrawable = RoundedDrawable.fromDrawable(drawable);
        updateDrawable();
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageResource(int resId) {
        // Setting the same resource again is skipped. setImageBitmap and setImageDrawable reset
        // this to 0, so a later call with a real id reloads, and 0 always clears the image.
        if (imageResource == resId && resId != 0) return;

        imageResource = resId;

        Drawable d = null;
        Resources rsrc = getResources();
        if (rsrc != null) {
            if (imageResource != 0) {
                try {
                    // A lookup failure is logged and the id is reset to 0, so a later call with
                    // the same id tries the load again.
                    d = rsrc.getDrawable(imageResource);
                } catch (Exception e) {
                    Log.w(TAG, "Unable to find resource: " + imageResource, e);
                    imageResource = 0;
                }
            }
            d = RoundedDrawable.fromDrawable(d);
        }

        imageDrawable = d;
        updateDrawable();
        super.setImageDrawable(imageDrawable);
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        // The superclass decodes the URI into a plain drawable; passing it back through
        // setImageDrawable wraps and shapes it.
        setImageDrawable(getDrawable());
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (this.scaleType != scaleType) {
            this.scaleType = scaleType;

            // Giving the superclass FIT_XY for these types makes the drawable fill the view. The
            // requested type reaches the RoundedDrawable through updateDrawable, which updates its
            // shader matrix. MATRIX is passed through unchanged.
            switch (scaleType) {
                case CENTER:
                case CENTER_CROP:
                case CENTER_INSIDE:
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                case FIT_XY:
                    super.setScaleType(ScaleType.FIT_XY);
                    break;
                default:
                    super.setScaleType(scaleType);
                    break;
            }

            updateDrawable();
            invalidate();
        }
    }

    public final void applyColorFilter() {
        // Nothing happens until a drawable exists and a filter has been set.
        if (imageDrawable == null || !shouldMutate) return;

        // The mutated drawable replaces the field, so the filter is applied to the instance the
        // view holds.
        imageDrawable = imageDrawable.mutate();

        if (colorFilterSet) {
            imageDrawable.setColorFilter(colorFilter);
        }
    }

    public final void applyToDrawable(Drawable drawable, ScaleType scaleType) {
        if (drawable == null) return;

        if (drawable instanceof RoundedDrawable) {
            RoundedDrawable roundedDrawable = (RoundedDrawable) drawable;
            if (scaleType == null) {
                scaleType = ScaleType.FIT_CENTER;
            }
            // Only a changed value triggers a matrix update or a shader rebuild, which avoids work
            // on repeated calls.
            if (roundedDrawable.scaleType != scaleType) {
                roundedDrawable.scaleType = scaleType;
                roundedDrawable.updateShaderMatrix();
            }
            if (roundedDrawable.tileModeX != tileModeX) {
                roundedDrawable.tileModeX = tileModeX;
                roundedDrawable.rebuildShader = true;
                roundedDrawable.invalidateSelf();
            }
            if (roundedDrawable.tileModeY != tileModeY) {
                roundedDrawable.tileModeY = tileModeY;
                roundedDrawable.rebuildShader = true;
                roundedDrawable.invalidateSelf();
            }
            // Shape fields are copied on every call with no change check, so the latest side,
            // radii and sent flag always apply.
            roundedDrawable.bubbleSide = bubbleSide;
            roundedDrawable.cornerRadiusX = cornerRadiusX;
            roundedDrawable.cornerRadiusY = cornerRadiusY;
            roundedDrawable.sentBubble = sentBubble;
            applyColorFilter();
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable ld = (LayerDrawable) drawable;
            // Each layer is processed with the same scale type, nested layer drawables included.
            // Drawables of any other type are left unchanged.
            for (int i = 0, layers = ld.getNumberOfLayers(); i < layers; i++) {
                applyToDrawable(ld.getDrawable(i), scaleType);
            }
        }
    }

    public final void updateDrawable() {
        applyToDrawable(imageDrawable, scaleType);
    }
}
