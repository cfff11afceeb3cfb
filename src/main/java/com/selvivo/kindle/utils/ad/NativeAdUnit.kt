/*
 * Defines native ad placements, which resolve their ad unit ID the same way the banner units do:
 * the network prefix followed by the phone or tablet suffix, as chosen by the largeAds resource.
 */
package com.selvivo.kindle.utils.ad

enum class NativeAdUnit(
        private val phoneAdUnit: String,
        private val tabletAdUnit: String): AdUnit {
    NEWSFEED_PAGE("goodr.an.home.news.app.native.a","goodr.ant.home.news.app.native.a");

    /**
     * This is computed from the current resources on each read rather than stored.
     */
    override val adUnitId: String
        get() = AdUnit.BASE_AD_UNIT_ID + if (usingLargeAds()) tabletAdUnit else phoneAdUnit

    companion object {
        /**
         * The Google Ad Manager native ad template ID.
         */
        const val TEMPLATE_ID = "10098254"
    }
}
