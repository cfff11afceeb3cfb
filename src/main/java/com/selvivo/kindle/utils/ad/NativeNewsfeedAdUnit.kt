/*
 * Maps the newsfeed native ad placement to a phone or tablet ad unit path.
 */
package com.selvivo.kindle.utils.ad

enum class NativeNewsfeedAdUnit(
    private val phoneAdUnit: String,
    private val tabletAdUnit: String
) : AdUnitProvider {
    NEWSFEED_PAGE("goodr.an.home.news.app.native.a", "goodr.ant.home.news.app.native.a");

    /**
     * Computed on each read, so it follows the current usingLargeAds() result.
     */
    override val adUnitId: String
        get() = "/4215/" + if (usingLargeAds()) tabletAdUnit else phoneAdUnit

    companion object {
        const val TEMPLATE_ID = "10098254"
    }
}
