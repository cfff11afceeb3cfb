/*
 * Lets a past challenge be placed in a Parcel so it can travel in Bundles. The fields are written
 * as year, uri, then userChallenge using Java serialization. createFromParcel must read them back
 * in that same order, or the values come back misaligned. A null uri read from the parcel makes
 * the !! check throw.
 */
package com.selvivo.kindle.ui.fragments.readingchallenge

import android.os.Parcel
import android.os.Parcelable
import com.amazon.kindle.grok.UserChallenge

/**
 * Data class representing a past reading challenge.
 */
data class PastReadingChallenge(
    val year: Int,
    val uri: String,
    val userChallenge: UserChallenge
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(year)
        parcel.writeString(uri)
        parcel.writeSerializable(userChallenge)
    }

    companion object CREATOR : Parcelable.Creator<PastReadingChallenge> {
        override fun createFromParcel(parcel: Parcel): PastReadingChallenge {
            return PastReadingChallenge(
                year = parcel.readInt(),
                uri = parcel.readString()!!,
                userChallenge = parcel.readSerializable() as UserChallenge
            )
        }

        override fun newArray(size: Int): Array<PastReadingChallenge?> {
            return arrayOfNulls(size)
        }
    }
}
