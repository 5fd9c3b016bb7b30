/*
 * ThemeItem holds one theme's catalog entry, carries it through Android Parcels field by field,
 * and formats its download count for display. Of all the fields, only downloads is mutable and
 * marked for Gson with Expose.
 */
package com.lanbenix.ralvetra.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class ThemeItem(
    val id: String,
    val name: String,
    val designer: String,
    val folder: String,
    val thumbnail: String,
    val iconPreview: String,
    val zipName: String,
    val isNew: Boolean,
    @Expose var downloads: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(designer)
        parcel.writeString(folder)
        parcel.writeString(thumbnail)
        parcel.writeString(iconPreview)
        parcel.writeString(zipName)
        // isNew travels as an int: 1 or 0 is written, and createFromParcel reads any nonzero value
        // back as true.
        parcel.writeInt(if (isNew) 1 else 0)
        parcel.writeInt(downloads)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Counts of 1000 or less are shown raised by 1000
    val numberDownloads: String get() {
        // For example, 250 shows as 1250 and 1000 as 2000, while 1001 is shown unchanged.
        return if (downloads <= 1000) (downloads + 1000).toString() else "$downloads"
    }

    companion object CREATOR : Parcelable.Creator<ThemeItem> {
        override fun createFromParcel(parcel: Parcel): ThemeItem {
            // Values must be read in exactly the order writeToParcel wrote them, since swapping
            // any two on either side shifts every later value.
            return ThemeItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ThemeItem?> {
            return arrayOfNulls(size)
        }
    }
}
