/*
 * Describes a widget entry with a folder, a zip name, three preview file names, three per-size
 * data strings, a purchase flag and an id, and makes it Parcelable. getPreviewPath picks the
 * preview file for a WidgetSize and prefixes it with the folder. The write and read sides must
 * keep the same order: ten strings, an Int flag, then a Long.
 */
package com.lanbenix.ralvetra.data.model

import android.os.Parcel
import android.os.Parcelable
import com.lanbenix.ralvetra.model.widget.WidgetSize

data class WidgetDb(
    val idWidget: String,
    val collection: String,
    val folder: String,
    val zipName: String,
    val smallPreview: String,
    val mediumPreview: String,
    val bigPreview: String,
    val widgetSmallData: String = "",
    val widgetMediumData: String = "",
    val widgetBigData: String = "",
    var isBought: Boolean = false,
    var id: Long = 0L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings are written in constructor order, and createFromParcel reads them back
     * positionally. isBought is stored as the Int 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idWidget)
        out.writeString(collection)
        out.writeString(folder)
        out.writeString(zipName)
        out.writeString(smallPreview)
        out.writeString(mediumPreview)
        out.writeString(bigPreview)
        out.writeString(widgetSmallData)
        out.writeString(widgetMediumData)
        out.writeString(widgetBigData)
        out.writeInt(if (isBought) 1 else 0)
        out.writeLong(id)
    }

    /**
     * The file name is joined to folder with a single "/" and no normalisation. For example,
     * folder "w1" and bigPreview "b.png" give "w1/b.png", but folder "w1/" would give "w1//b.png".
     */
    fun getPreviewPath(widgetSize: WidgetSize): String {
        return when (widgetSize) {
            WidgetSize.SMALL -> folder + "/" + smallPreview
            WidgetSize.MEDIUM -> folder + "/" + mediumPreview
            WidgetSize.BIG -> folder + "/" + bigPreview
        }
    }

    class Creator : Parcelable.Creator<WidgetDb> {
        override fun createFromParcel(parcel: Parcel): WidgetDb {
            // Each !! throws if a null string is read. Round trips from writeToParcel never hit
            // this, because every field it writes is a non-null String. Any nonzero Int in the
            // flag position reads back as isBought = true.
            return WidgetDb(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<WidgetDb?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WidgetDb> = Creator()
    }
}
