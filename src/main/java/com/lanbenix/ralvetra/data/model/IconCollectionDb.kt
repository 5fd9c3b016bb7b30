/*
 * Icon collection record that can travel through a Parcel. The Parcel constructor reads the fields
 * back in exactly the order writeToParcel writes them, so a change to one side needs the same
 * change to the other.
 */
package com.lanbenix.ralvetra.data.model

import android.os.Parcel
import android.os.Parcelable

data class IconCollectionDb(
    var idCollection: String,
    var id: Long = 0,
    val name: String = "",
    var thumb: String = "",
    var folder: String = "",
    val iconsCollected: String = "",
    var isApplied: Boolean = false
) : Parcelable {
    /**
     * readString()!! throws if a null string is read. writeToParcel writes only non-null fields,
     * so a round trip does not hit this.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCollection)
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(thumb)
        parcel.writeString(folder)
        parcel.writeString(iconsCollected)
        // The boolean is written as an int: true becomes 1 and is read back via != 0, so 1 gives
        // true and 0 gives false.
        parcel.writeInt(if (isApplied) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IconCollectionDb> {
        override fun createFromParcel(parcel: Parcel): IconCollectionDb = IconCollectionDb(parcel)
        override fun newArray(size: Int): Array<IconCollectionDb?> = arrayOfNulls(size)
    }
}
