/*
 * Carries four numeric fields as a Parcelable value so it can be passed in a Bundle or Intent. The
 * write and read sides must agree on field order: Long, Int, Int, Long.
 */
package com.lanbenix.ralvetra.data.model

import android.os.Parcel
import android.os.Parcelable

data class WidgetAdded(
    val idWidgetDb: Long,
    val widgetSize: Int,
    val idAppWidget: Int,
    var id: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the argument order in createFromParcel, or the values would be
     * read back into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(idWidgetDb)
        out.writeInt(widgetSize)
        out.writeInt(idAppWidget)
        out.writeLong(id)
    }

    class Creator : Parcelable.Creator<WidgetAdded> {
        override fun createFromParcel(parcel: Parcel): WidgetAdded {
            return WidgetAdded(parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<WidgetAdded?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetAdded> = Creator()
    }
}
