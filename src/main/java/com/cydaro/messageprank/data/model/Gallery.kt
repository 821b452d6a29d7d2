package com.cydaro.messageprank.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A picture the app saved: its MediaStore id, file path (or content URI string), URI and title.
 */
data class Gallery(
    @JvmField val id: Long,
    @JvmField val path: String?,
    @JvmField val uri: Uri?,
    @JvmField val name: String?
) : Parcelable {
    /** In My Photos' selection mode a picture can be selected. */
    var isSelectable = false
    /**
     * The two selection flags are not written to the parcel, so an unparcelled copy starts
     * unselected.
     */
    var isSelected = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Gallery> {
        /**
         * Reads in the order writeToParcel writes: id, path, uri, name.
         */
        override fun createFromParcel(source: Parcel): Gallery =
            Gallery(source.readLong(), source.readString(), source.readParcelable(Uri::class.java.classLoader), source.readString())

        override fun newArray(size: Int): Array<Gallery?> = arrayOfNulls(size)
    }
}
