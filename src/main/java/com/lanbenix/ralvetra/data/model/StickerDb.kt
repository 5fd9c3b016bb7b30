/*
 * Sticker record with name, image and background file names, four integers and an id, parcelled
 * field by field in declaration order. Two derived paths place the file names under the sticker
 * folder.
 */
package com.lanbenix.ralvetra.data.model

import android.os.Parcel
import android.os.Parcelable

data class StickerDb(
    val name: String,
    val image: String,
    val background: String,
    val horizontal: Int,
    val vertical: Int,
    val size: Int,
    val rotate: Int,
    var id: Long = 0
) : Parcelable {
    /**
     * Reads must keep the writing order: three strings, then four ints, then the long id last.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(background)
        parcel.writeInt(horizontal)
        parcel.writeInt(vertical)
        parcel.writeInt(size)
        parcel.writeInt(rotate)
        // id goes last, matching the readLong at the end of the Parcel constructor.
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerDb> {
        override fun createFromParcel(parcel: Parcel): StickerDb = StickerDb(parcel)
        override fun newArray(size: Int): Array<StickerDb?> = arrayOfNulls(size)
    }

    /**
     * Computed on each access, neither stored nor parcelled; for image "star.png" it yields
     * "sticker/star.png".
     */
    val stickerFilePath: String get() {
        return "sticker/${image}"
    }

    /**
     * The same rule applies to the background name, so "bg.png" gives "sticker/bg.png".
     */
    val backgroundFilePath: String get() {
        return "sticker/${background}"
    }
}
