/*
 * Stand-in for android-image-cropper's options (see CropImageView): the crop's aspect ratio and
 * shape, handed to CropImageActivity in its extras.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        fixAspectRatio = in.readInt() != 0;
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        cropShape = CropImageView.CropShape.values()[in.readInt()];
    }

    /** The options must describe a crop: a positive aspect ratio. */
    public void validate() {
        // Only the aspect ratio is checked here; the library's validate also rejects bad zoom,
        // touch radius, crop window sizes and other settings.
        if (aspectRatioX <= 0 || aspectRatioY <= 0) {
            throw new IllegalArgumentException("Cannot set aspect ratio value to a number less than or equal to 0.");
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(cropShape.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
