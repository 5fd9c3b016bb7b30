/*
 * Holds a named text style that swaps letters and digits for styled strings. The style can be
 * passed through a Parcel. The Parcel order is name, char list, preview, and createFromParcel
 * reads in that same order.
 */
package com.lanbenix.ralvetra.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class FontStyle(
    val name: String,
    val char: List<String>,
    @Expose var preview: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeStringList(char)
        // preview may be null; readString on the other side gives it back as null.
        parcel.writeString(preview)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Maps each letter or digit to the styled string at its position in the alphabet below
    fun getTextStyle(text: String): String {
        val builder = StringBuilder()

        for (c in text) {
            // For example, 'C' is index 2 and becomes char[2], and '0' is index 52. Characters
            // outside the alphabet, or past the end of a shorter char list, are kept as they are.
            val j = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".indexOf(c)
            builder.append(
                if (j in 0..char.lastIndex)
                    char[j]
                else
                    c
            )
        }

        return builder.toString()
    }

    override fun toString(): String {
        return "FontStyle(name=$name, char=$char, preview=$preview)"
    }

    companion object CREATOR : Parcelable.Creator<FontStyle> {
        override fun createFromParcel(parcel: Parcel): FontStyle {
            return FontStyle(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FontStyle?> {
            return arrayOfNulls(size)
        }
    }
}
