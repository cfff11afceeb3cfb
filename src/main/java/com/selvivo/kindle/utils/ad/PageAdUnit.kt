/*
 * Medium-rectangle ad placements for several pages, each pairing a phone unit name with a tablet
 * unit name. Unlike the banner units, only the unit id follows usingLargeAds(). Size and slot uuid
 * stay fixed, and every constant keeps the default medium slot. Instances cross Parcel boundaries
 * as their enum name.
 */
package com.selvivo.kindle.utils.ad

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.AdSize

enum class PageAdUnit(
    private val phoneAdUnit: String,
    private val tabletAdUnit: String,
    override val slotUuid: String = DTBAdSlot.MEDIUM.uuid
) : AdConfig {

    AUTHOR_PAGE(
        phoneAdUnit = "goodr.an.author.app.300x250",
        tabletAdUnit = "goodr.ant.author.app.300x250"
    ),
    LIST_PAGE(
        phoneAdUnit = "goodr.an.list.app.300x250",
        tabletAdUnit = "goodr.ant.list.app.300x250"
    ),
    GENRE_PAGE(
        phoneAdUnit = "goodr.an.genres.app.300x250",
        tabletAdUnit = "goodr.ant.genres.app.300x250"
    ),
    SERIES_PAGE(
        phoneAdUnit = "goodr.an.series.app.300x250",
        tabletAdUnit = "goodr.ant.series.app.300x250"
    ),
    EXPLORE_PAGE(
        phoneAdUnit = "goodr.an.explore.app.300x250",
        tabletAdUnit = "goodr.ant.explore.app.300x250"
    );

    /**
     * Example: GENRE_PAGE on the large path gives "/4215/goodr.ant.genres.app.300x250".
     */
    override fun getAdUnitId(): String = "/4215/${
        if (usingLargeAds()) tabletAdUnit else phoneAdUnit
    }"

    override fun getAdSize(): AdSize = AdSize.MEDIUM_RECTANGLE

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PageAdUnit> {
        /**
         * Pairs with writeToParcel: the stored name is resolved by valueOf, which throws for a
         * name not in this enum.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<PageAdUnit>(size)
    }
}
