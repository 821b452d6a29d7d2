/*
 * Reads the share dialog's navigation argument out of a Bundle and holds it. fromBundle is the
 * only way to build an instance, and it rejects a bundle with no picture under "gallery", so
 * getGallery never returns null.
 */
package sharecapture;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.cydaro.messageprank.data.model.Gallery;

/** The share dialog's argument: the saved picture. */
public class ShareCaptureDialogFragmentArgs implements NavArgs {
    private final Gallery gallery;

    private ShareCaptureDialogFragmentArgs(Gallery gallery) {
        this.gallery = gallery;
    }

    @NonNull
    public static ShareCaptureDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Setting the class loader lets the Bundle rebuild the Parcelable Gallery.
        bundle.setClassLoader(ShareCaptureDialogFragmentArgs.class.getClassLoader());
        Gallery gallery = bundle.getParcelable("gallery");
        // A missing key and an explicit null both end up as this IllegalArgumentException.
        if (gallery == null) {
            throw new IllegalArgumentException("Argument \"gallery\" is marked as non-null but was passed a null value.");
        }
        return new ShareCaptureDialogFragmentArgs(gallery);
    }

    @NonNull
    public Gallery getGallery() {
        return gallery;
    }
}
