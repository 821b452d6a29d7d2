/*
 * Stand-in for android-image-cropper's crop screen (see CropImageView). It crops at once, with
 * no window to move: the largest centred region of the options' aspect ratio, cut to an oval when
 * the options ask for one, saved as a PNG in the cache, and handed back as CropImage's result
 * (CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE when the picture can't be read).
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE);
        try {
            // A missing bundle or source URI ends in the error result here; the library's crop
            // screen instead opens a chooser to pick a picture.
            Uri source = extras.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE);
            CropImageOptions options = extras.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS);
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                picture = BitmapFactory.decodeStream(in);
            }
            File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                crop(picture, options).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT,
                    new CropImage.ActivityResult(Uri.fromFile(file))));
        } catch (Exception e) {
            // No intent is sent back, so the caller finds no result extra; the library returns its
            // result with the error inside.
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE);
        }
        finish();
    }

    static Bitmap crop(Bitmap picture, CropImageOptions options) {
        float ratio = options.fixAspectRatio ? (float) options.aspectRatioX / options.aspectRatioY
                : (float) picture.getWidth() / picture.getHeight();
        int width = Math.min(picture.getWidth(), Math.round(picture.getHeight() * ratio));
        int height = Math.min(picture.getHeight(), Math.round(width / ratio));
        Bitmap region = Bitmap.createBitmap(picture, (picture.getWidth() - width) / 2,
                (picture.getHeight() - height) / 2, width, height);
        if (options.cropShape != CropImageView.CropShape.OVAL) {
            return region;
        }
        Bitmap oval = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(oval);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, width, height), paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(region, 0, 0, paint);
        return oval;
    }
}
