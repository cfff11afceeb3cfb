/*
 * Banner ad placements, each pairing a phone unit name with a tablet unit name. The
 * usingLargeAds() check drives the unit id, ad size and slot uuid together. It picks either the
 * tablet unit with a leaderboard size and the large slot, or the phone unit with a banner size and
 * the small slot. Parceling stores only the constant's name.
 */
package com.selvivo.kindle.utils.ad

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.ads.AdSize

enum class BannerAdUnit(
    private val phoneAdUnit: String,
    private val tabletAdUnit: String
) : AdConfig {

    BOOK_PAGE(
        phoneAdUnit = "goodr.an.book.app.320x50",
        tabletAdUnit = "goodr.ant.book.app.728x90"
    ),
    PROFILE_PAGE(
        phoneAdUnit = "goodr.an.user.app.320x50",
        tabletAdUnit = "goodr.ant.user.app.728x90"
    ),
    AUTHOR_PAGE(
        phoneAdUnit = "goodr.an.author.app.320x50",
        tabletAdUnit = "goodr.ant.author.app.728x90"
    ),
    TEST(
        phoneAdUnit = "goodr.an.test.app.320x50",
        tabletAdUnit = "goodr.an.test.app.728x90"
    );

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    /**
     * Example: BOOK_PAGE on the small path yields "/4215/goodr.an.book.app.320x50".
     */
    override fun getAdUnitId(): String = "/4215/${
        if (usingLargeAds()) tabletAdUnit else phoneAdUnit
    }"

    override fun getAdSize(): AdSize = if (usingLargeAds()) {
        AdSize.LEADERBOARD
    } else {
        AdSize.BANNER
    }

    override val slotUuid: String
        get() = if (usingLargeAds()) {
            DTBAdSlot.LARGE.uuid
        } else {
            DTBAdSlot.SMALL.uuid
        }

    companion object CREATOR : Parcelable.Creator<BannerAdUnit> {
        /**
         * Reads back the name written by writeToParcel, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<BannerAdUnit>(size)
    }
}
