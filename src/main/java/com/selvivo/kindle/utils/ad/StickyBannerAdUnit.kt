/*
 * Enumerates sticky banner placements whose ID, size and slot all follow the largeAds resource. A
 * large layout gets the tablet suffix, the leaderboard size and the LARGE slot; otherwise the
 * entry gets the phone suffix, the standard banner size and the SMALL slot.
 */
package com.selvivo.kindle.utils.ad

import com.google.android.gms.ads.AdSize

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class StickyBannerAdUnit(
        private val phoneAdUnit: String,
        private val tabletAdUnit: String
):BannerAdUnit {
    BOOK_PAGE("goodr.an.book.app.320x50","goodr.ant.book.app.728x90"),
    PROFILE_PAGE("goodr.an.user.app.320x50","goodr.ant.user.app.728x90"),
    AUTHOR_PAGE("goodr.an.author.app.320x50","goodr.ant.author.app.728x90"),
    TEST("goodr.an.test.app.320x50","goodr.an.test.app.728x90");

    override val adUnitId: String
        get() = AdUnit.BASE_AD_UNIT_ID +
                if (usingLargeAds()) tabletAdUnit else phoneAdUnit

    /**
     * Each getter reads the resource on its own, so the three values agree only while the resource
     * value stays the same between reads.
     */
    override val adSize: AdSize
        get() = if (usingLargeAds()) AdSize.LEADERBOARD else AdSize.BANNER

    override val slotUuid: String
        get() = if (usingLargeAds()) DTBAdSlot.LARGE.uuid else DTBAdSlot.SMALL.uuid
}
