/*
 * Describes one media store folder and carries it between components as a Parcelable. fromCursor
 * reads the bucket id, name, count and cover URI columns by name from a cursor already moved to a
 * row. isAll picks out the entry whose id is the all-folders sentinel.
 */
package com.cydaro.messageprank.ui.dialog.mediapicker.medialoader.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A folder of pictures and videos in the media store, as loaders.AlbumLoaderCallbacks lists them:
 * its bucket id, name, first item and how many items it holds. The id ALBUM_ID_ALL stands for
 * every folder together.
 */
public class Album implements Parcelable {
    /**
     * isAll compares ids with equals, so any album whose id string is "-1" counts as the
     * all-folders entry.
     */
    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_URI = "uri";
    public static final String COLUMN_COUNT = "count";

    public final String id;
    public final Uri coverUri;
    public final String name;
    public final long count;

    public Album(String id, Uri coverUri, String name, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.name = name;
        this.count = count;
    }

    public static Album fromCursor(Cursor cursor) {
        // A null uri column gives a null coverUri rather than a parse of null. A missing column
        // makes getColumnIndexOrThrow throw IllegalArgumentException.
        String uri = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_URI));
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                uri == null ? null : Uri.parse(uri),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public long getCount() {
        return count;
    }

    public String getDisplayName() {
        return name;
    }

    /**
     * Reads id, cover URI, name and count in exactly the order writeToParcel writes them. Changing
     * one order without the other scrambles the fields.
     */
    protected Album(Parcel in) {
        id = in.readString();
        // Passing Uri's class loader lets the parcel rebuild the stored Uri object.
        coverUri = in.readParcelable(Uri.class.getClassLoader());
        name = in.readString();
        count = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeParcelable(coverUri, flags);
        dest.writeString(name);
        dest.writeLong(count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
