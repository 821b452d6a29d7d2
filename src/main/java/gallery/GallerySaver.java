/*
 * Saves a bitmap and registers it with MediaStore, working as an RxJava SingleOnSubscribe. On
 * Android Q and later it inserts a MediaStore row under Pictures/folderName and streams the JPEG
 * into the returned URI. On older versions it writes a file named by epoch milliseconds into the
 * app's external Pictures/folderName directory, then inserts a row that points at that file. Both
 * paths pass the URI to ColorUtil.getGalleryFromUri, and the Gallery it returns, or the caught
 * exception, decides what the emitter receives.
 */
package gallery;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.cydaro.imessageprank.R;
import com.cydaro.messageprank.data.model.Gallery;
import com.cydaro.messageprank.util.ColorUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Saves the bitmap as a full-quality JPEG and reports the new gallery entry, or an error, through
 * the emitter given to subscribe.
 */
public final class GallerySaver implements SingleOnSubscribe {

    public final Context context;

    public final String folderName;

    public final Bitmap bitmap;

    public GallerySaver(Context context, String folderName, Bitmap bitmap) {
        this.context = context;
        this.folderName = folderName;
        this.bitmap = bitmap;
    }


    /**
     * Any exception, including a null URI or stream, is swallowed here and ends as a
     * NullPointerException sent to the emitter.
     */
    @Override
    public final void subscribe(SingleEmitter emitter) {
        // These checks and the storage check below sit outside the try, so a null here throws
        // NullPointerException out of subscribe instead of going through the tryOnError path at
        // the end.
        Objects.requireNonNull(context);
        Objects.requireNonNull(folderName);
        Objects.requireNonNull(bitmap);

        // getExternalFilesDir returns null when shared storage is unavailable.
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        Objects.requireNonNull(storageDir);

        String rootPath = storageDir.getPath() + File.separator + folderName;
        File dir = new File(rootPath);
        // The result of mkdirs is ignored; if it fails, the pre-Q FileOutputStream throws, and the
        // catch below picks that up.
        if (!dir.exists()) dir.mkdirs();

        Gallery gallery = null;
        Exception cause = null;
        try {
            // Twelve-hour time with an AM/PM marker; Locale.US keeps the digits and the marker in
            // English whatever the device locale is.
            final SimpleDateFormat formatter = new SimpleDateFormat("MM-dd-yyyy - (hh.mm.a)", Locale.US);
            final String title = context.getString(R.string.app_name) + " - [" + formatter.format(new Date()) +   "]";
            final Date date = new Date();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.ImageColumns.TITLE, title);
                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
                contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, context.getString(R.string.app_name));
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED, date.getTime());
                contentValues.put(MediaStore.Images.ImageColumns.DATE_TAKEN, date.getTime());
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator +  folderName);
                // If insert returns null, requireNonNull throws inside the try, so the exception
                // is caught and later emitted as the error.
                Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                final OutputStream fos = context.getContentResolver().openOutputStream(Objects.requireNonNull(imageUri));
                Objects.requireNonNull(fos);
                bitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);
                fos.close();
                gallery = ColorUtil.getGalleryFromUri(context, imageUri);
            } else {
                final String imagePath = dir.getAbsolutePath() + File.separator + date.getTime() +  ".jpg";
                final OutputStream fos = new FileOutputStream(imagePath);
                final File file = new File(imagePath);
                if (!file.exists()) file.createNewFile();
                bitmap.compress(Bitmap.CompressFormat.JPEG,100, fos);
                fos.close();

                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.ImageColumns.TITLE, title);
                contentValues.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, title);
                contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, context.getString(R.string.app_name));
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.Images.ImageColumns.DATE_ADDED,System.currentTimeMillis());
                // DATA points the new row at the absolute path of the file written above.
                contentValues.put(MediaStore.Images.ImageColumns.DATA, file.toString());
                Uri imageUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(imageUri);
                gallery = ColorUtil.getGalleryFromUri(context, imageUri);
            }
        }catch (Exception e) { cause = e; }

        // Success needs a Gallery with a non-empty path; a null path throws NullPointerException
        // here, outside the try.
        if (gallery != null) {
            Objects.requireNonNull(gallery.path);
            if (gallery.path.length() > 0) {
                emitter.onSuccess(gallery);
                return;
            }
        }
        // The caught exception is sent when there is one; a new NullPointerException covers a null
        // gallery, or an empty path with no exception.
        Exception error = cause != null ? cause : new NullPointerException();
        // tryOnError returns false once the subscriber is disposed or already terminated, and the
        // error then goes to the global RxJavaPlugins handler.
        if (!emitter.tryOnError(error))  io.reactivex.plugins.RxJavaPlugins.onError(error);
    }

}
