/*
 * Enumerates medium-rectangle banner placements, each holding a phone and a tablet ad unit suffix.
 * The ad unit ID is rebuilt on every read by putting the shared network prefix before whichever
 * suffix the largeAds resource selects, while the size and slot stay fixed.
 */
package com.selvivo.kindle.utils.ad

import com.google.android.gms.ads.AdSize

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class BannerAdUnit300x250 (
        private val phoneAdUnit: String,
        private val tabletAdUnit: String,
        override val slotUuid: String = DTBAdSlot.MEDIUM.uuid
):BannerAdUnit {
    /**
     * No entry passes a slotUuid, so every entry uses the MEDIUM slot default.
     */
    AUTHOR_PAGE("goodr.an.author.app.300x250","goodr.ant.author.app.300x250"),
    LIST_PAGE("goodr.an.list.app.300x250","goodr.ant.list.app.300x250"),
    GENRE_PAGE("goodr.an.genres.app.300x250","goodr.ant.genres.app.300x250"),
    SERIES_PAGE("goodr.an.series.app.300x250","goodr.ant.series.app.300x250"),
    EXPLORE_PAGE("goodr.an.explore.app.300x250","goodr.ant.explore.app.300x250")
    ;

    /**
     * For example, AUTHOR_PAGE gives "/4215/goodr.an.author.app.300x250" when largeAds is false,
     * and the ".ant." suffix when it is true.
     */
    override val adUnitId: String
        get() = AdUnit.BASE_AD_UNIT_ID + if (usingLargeAds()) tabletAdUnit else phoneAdUnit

    override val adSize: AdSize
        get() = AdSize.MEDIUM_RECTANGLE
}
