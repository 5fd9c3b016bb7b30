/*
 * Models one shortcut slot in an icon collection, pointing to an icon image file and the app it
 * should launch. It can be passed through a Parcel. The seven constructor values are written and
 * read in the same order. isSelected lives in the class body, so equals, copy and the Parcel do
 * not carry it. getIconCompat loads the icon file at path off the main thread and scales it to the
 * size that IconHelper reports.
 */
package com.lanbenix.ralvetra.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import util.IconHelper

data class ShortcutItem(
    val idCollection: String,
    val name: String,
    val path: String,
    val recommendApp: String,
    var appName: String = "",
    var appSelected: String = "",
    var isInstalled: Boolean = false
) : Parcelable {
    /**
     * This is set only at construction, from whether appSelected is non-empty, so a later change
     * to appSelected does not update it. After a Parcel round trip it is derived again.
     */
    var isSelected: Boolean = appSelected.isNotEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idCollection)
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(recommendApp)
        parcel.writeString(appName)
        parcel.writeString(appSelected)
        // The Boolean is stored as 1 or 0, and it is read back as true for any value other than
        // zero.
        parcel.writeInt(if (isInstalled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ShortcutItem(idCollection=$idCollection, name=$name, path=$path, recommendApp=$recommendApp, appName=$appName, appSelected=$appSelected, isInstalled=$isInstalled)"
    }

    /**
     * For example, idCollection "c1" and name "home" give "c1_home".
     */
    val iconNameWithId: String get() = "${idCollection}_$name"

    companion object CREATOR : Parcelable.Creator<ShortcutItem> {
        override fun createFromParcel(parcel: Parcel): ShortcutItem {
            return ShortcutItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ShortcutItem?> {
            return arrayOfNulls(size)
        }
    }
}

suspend fun ShortcutItem.getIconCompat(context: Context): Bitmap {
    return withContext(Dispatchers.IO) {
        val f = File(path)
        val ivWidth = IconHelper.getIconWidth(context)
        val ivHeight = IconHelper.getIconHeight(context)
        // The bitmap is scaled to the exact width and height, with no filtering and no regard for
        // the image's aspect ratio.
        Bitmap.createScaledBitmap(
            BitmapFactory.decodeFile(f.absolutePath),
            ivWidth,
            ivHeight,
            false
        )
    }
}
