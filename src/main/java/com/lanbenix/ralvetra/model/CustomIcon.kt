/*
 * Holds a custom icon choice (an image Uri, a selected app string and a label) and passes it
 * between Android components through Parcel, writing and reading the fields in the same order.
 */
package com.lanbenix.ralvetra.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class CustomIcon(var image: Uri? = null, var appSelected: String = "", var iconLabel: String = "") : Parcelable {

    /**
     * This is declared outside the constructor, so equals, copy and the parcel all ignore it, and
     * an unparceled instance starts as false.
     */
    var isUnlocked: Boolean = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
        parcel.writeString(appSelected)
        parcel.writeString(iconLabel)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CustomIcon> {
        override fun createFromParcel(parcel: Parcel): CustomIcon = CustomIcon(
            parcel.readParcelable(CustomIcon::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<CustomIcon?> = arrayOfNulls(size)
    }
}
