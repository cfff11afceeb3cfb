/*
 * Carries a string list through a Parcel: writeToParcel writes it with writeStringList, and the
 * Creator rebuilds it with createStringArrayList, turning a null read into an empty list.
 */
package com.selvivo.android

import android.os.Parcel
import android.os.Parcelable

data class ParcelableStringList(val list: List<String>) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(list)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableStringList> = Creator()
    }

    class Creator : Parcelable.Creator<ParcelableStringList> {
        override fun createFromParcel(parcel: Parcel) = ParcelableStringList(parcel.createStringArrayList() ?: emptyList())

        override fun newArray(size: Int): Array<ParcelableStringList?> = arrayOfNulls(size)
    }
}
