/*
 * Lists rectangle ad placements, each holding phone and tablet unit names and choosing one on each
 * read via usingLargeAds(). Entries are parcelled by constant name alone.
 */
package com.selvivo.kindle.utils.ad

import android.os.Parcel
import android.os.Parcelable

enum class RectangleAdUnit(
    private val phoneAdUnit: String,
    private val tabletAdUnit: String,
    override val slotUuid: String = SlotSize.MEDIUM.uuid
) : AdSlot {
    AUTHOR_PAGE("goodr.an.author.app.300x250", "goodr.ant.author.app.300x250"),
    LIST_PAGE("goodr.an.list.app.300x250", "goodr.ant.list.app.300x250"),
    GENRE_PAGE("goodr.an.genres.app.300x250", "goodr.ant.genres.app.300x250"),
    SERIES_PAGE("goodr.an.series.app.300x250", "goodr.ant.series.app.300x250"),
    EXPLORE_PAGE("goodr.an.explore.app.300x250", "goodr.ant.explore.app.300x250");

    override val adSize: S1.h_2
        get() = S1.h_2.m

    override val adUnitId: String
        get() = "/4215/" + if (usingLargeAds()) tabletAdUnit else phoneAdUnit

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, and createFromParcel reads it back with valueOf, so both sides
        // must use the same constant names.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RectangleAdUnit> = object : Parcelable.Creator<RectangleAdUnit> {
            // Throws if the string read is null or matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<RectangleAdUnit>(size)
        }
    }
}
