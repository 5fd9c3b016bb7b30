/*
 * Describes one downloadable icon collection by id, display name, thumbnail, storage folder and
 * zip file name, so it can be passed between components through a Parcel. All five strings are
 * written and read in the same fixed order.
 */
package com.lanbenix.ralvetra.model

import android.os.Parcel
import android.os.Parcelable

data class IconCollection(val id: String, val name: String, val thumbnail: String, val folder: String, val zipName: String) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(thumbnail)
        parcel.writeString(folder)
        parcel.writeString(zipName)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "IconCollection(id=$id, name=$name, thumbnail=$thumbnail, folder=$folder, zipName=$zipName)"
    }

    companion object CREATOR : Parcelable.Creator<IconCollection> {
        override fun createFromParcel(parcel: Parcel): IconCollection {
            // Every field is non-null here, so a Parcel written in a different order or with a
            // missing string fails at the !! rather than giving a partly built object.
            return IconCollection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<IconCollection?> {
            return arrayOfNulls(size)
        }
    }
}
