/*
 * Sticker carries a sticker's name and its image and background file names through Android
 * Parcels, and becomes a StickerDb once placement values are supplied.
 */
package com.lanbenix.ralvetra.model

import android.os.Parcel
import android.os.Parcelable

import com.lanbenix.ralvetra.data.model.StickerDb

data class Sticker(val name: String, val image: String, val background: String) : Parcelable {

    val stickerFilePath get() = "sticker/$image"

    val backgroundFilePath get() = "sticker/$background"

    fun toStickerDb(horizontal: Int, vertical: Int, size: Int, rotate: Int): StickerDb {
        return StickerDb(name, image, background, horizontal, vertical, size, rotate)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(background)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Sticker> {
        /**
         * Strings are read in the order writeToParcel wrote them, and a null read fails at the !!
         * operator with a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = Sticker(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Sticker?> = arrayOfNulls(size)
    }
}
