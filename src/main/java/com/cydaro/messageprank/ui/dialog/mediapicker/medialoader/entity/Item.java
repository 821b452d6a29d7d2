/*
 * Holds one media entry as immutable values (row id, MIME type, duration, size) plus a content URI
 * derived from the MIME type, and it can be parcelled between components. fromCursor reads a media
 * store row by column name; the public constructor chooses the collection URI; the private parcel
 * constructor restores the stored URI instead of recomputing it. equals and hashCode both cover
 * all five fields.
 */
package com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;

public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final Uri contentUri;
    public final long duration;
    public final long size;

    public Item(long id, String mimeType, long duration, long size) {
        this.id = id;
        this.mimeType = mimeType;
        // A prefix test: "image/jpeg" selects the Images collection, "video/mp4" selects Video,
        // and null or anything else, such as "audio/mpeg", falls back to the external Files
        // collection.
        boolean isImage = mimeType != null && mimeType.startsWith("image");
        boolean isVideo = mimeType != null && mimeType.startsWith("video");
        Uri contentUri;
        if (isImage) {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (isVideo) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Files.getContentUri("external");
        }
        // The id is appended as the last path segment, so id 57 yields the chosen collection URI
        // ending in /57.
        this.contentUri = ContentUris.withAppendedId(contentUri, id);
        this.duration = duration;
        this.size = size;
    }

    /** The item at a media store cursor's row (columns _id, mime_type, duration, _size). */
    public static Item fromCursor(android.database.Cursor cursor) {
        return new Item(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("mime_type")),
                cursor.getLong(cursor.getColumnIndexOrThrow("duration")),
                cursor.getLong(cursor.getColumnIndexOrThrow("_size")));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Item)) {
            return false;
        }
        Item other = (Item) o;
        // mimeType and contentUri are compared null-safely: two nulls are equal, and one null
        // against a non-null value is not.
        return id == other.id
                && ((mimeType != null && mimeType.equals(other.mimeType)) || (mimeType == null && other.mimeType == null))
                && ((contentUri != null && contentUri.equals(other.contentUri)) ||
                (contentUri == null && other.contentUri == null))
                && duration == other.duration
                && size == other.size;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the usual 31-multiplier fold; each boxed Long contributes (int)(value ^ value >>>
        // 32).
        result = 31 * result + ((Long) id).hashCode();
        result = 31 * result + (mimeType != null ? mimeType.hashCode() : 0);
        result = 31 * result + contentUri.hashCode();
        result = 31 * result + ((Long) duration).hashCode();
        result = 31 * result + ((Long) size).hashCode();
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the private constructor exactly, or fields
        // shift on unparcelling.
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(contentUri, 0);
        dest.writeLong(duration);
        dest.writeLong(size);
    }

    private Item(Parcel in) {
        this.id = in.readLong();
        this.mimeType = in.readString();
        // The URI comes from the parcel as written, not rebuilt from mimeType.
        this.contentUri = in.readParcelable(Uri.class.getClassLoader());
        this.duration = in.readLong();
        this.size = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR in order to rebuild items and typed arrays.
     */
    public static final Creator<Item> CREATOR = new Creator() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source);
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
