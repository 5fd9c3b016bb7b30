/*
 * Parcelable holder for an onboarding page's title, description and image int. The write order in
 * writeToParcel must match the read order in createFromParcel.
 */
package com.lanbenix.languagepicker.model

import android.os.Parcel
import android.os.Parcelable

data class OnboardingItem(
    var title: String,
    var description: String,
    var screenImg: Int,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeInt(screenImg)
    }

    class OnboardingItemCreator : Parcelable.Creator<OnboardingItem> {
        /**
         * The !! throws if a null string was read, which the non-null fields prevent on write.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingItem {
            return OnboardingItem(
                title = parcel.readString()!!,
                description = parcel.readString()!!,
                screenImg = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OnboardingItem?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingItem> = OnboardingItemCreator()
    }
}
