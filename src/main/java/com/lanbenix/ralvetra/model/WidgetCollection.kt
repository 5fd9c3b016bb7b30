/*
 * WidgetCollection carries a named group of WidgetDb entries, with folder, widgets and tag
 * strings, through Android Parcels. The WidgetDb records are nested inline after a count, so
 * writer and creator must keep the same order.
 */
package com.lanbenix.ralvetra.model

import android.os.Parcel
import android.os.Parcelable

import com.lanbenix.ralvetra.data.model.WidgetDb
import com.google.gson.annotations.Expose

data class WidgetCollection(
    val name: String,
    val folder: String,
    val widgets: String,
    val tag: String,
    @Expose var listWidgetDb: List<WidgetDb>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(folder)
        parcel.writeString(widgets)
        parcel.writeString(tag)
        // The count goes first so createFromParcel knows how many WidgetDb records follow, and an
        // empty list writes only 0.
        parcel.writeInt(listWidgetDb.size)
        listWidgetDb.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WidgetCollection> {
        override fun createFromParcel(parcel: Parcel): WidgetCollection {
            return WidgetCollection(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                mutableListOf<WidgetDb>().also {
                    // Exactly size records are read, which leaves the parcel positioned just past
                    // the last WidgetDb, and a count of 0 leaves the list empty.
                    val size = parcel.readInt()
                    repeat(size) { _ ->
                        it.add(WidgetDb.CREATOR.createFromParcel(parcel))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<WidgetCollection?> {
            return arrayOfNulls(size)
        }
    }
}
