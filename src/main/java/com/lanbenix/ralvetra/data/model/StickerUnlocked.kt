/*
 * Parcelable record of an unlocked sticker's image name and its id, written as a string then a
 * long and read back in that order.
 */
package com.lanbenix.ralvetra.data.model

import android.os.Parcel
import android.os.Parcelable

data class StickerUnlocked(
    val image: String,
    var id: Long = 0,
) : Parcelable {
    /**
     * readString()!! throws on a null string, which writeToParcel does not produce because image
     * is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeLong(id)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StickerUnlocked> {
        override fun createFromParcel(parcel: Parcel): StickerUnlocked = StickerUnlocked(parcel)
        override fun newArray(size: Int): Array<StickerUnlocked?> = arrayOfNulls(size)
    }
}
