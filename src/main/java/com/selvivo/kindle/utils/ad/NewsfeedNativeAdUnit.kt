/*
 * Native ad placement for the news feed. Its unit id adds the tablet or phone name after a shared
 * prefix, depending on usingLargeAds().
 */
package com.selvivo.kindle.utils.ad

enum class NewsfeedNativeAdUnit(
    private val phoneAdUnit: String,
    private val tabletAdUnit: String
) : NativeAdUnit {

    NEWSFEED_PAGE(
        phoneAdUnit = "goodr.an.home.news.app.native.a",
        tabletAdUnit = "goodr.ant.home.news.app.native.a"
    );

    override fun getAdUnitId(): String = "/4215/${
        if (usingLargeAds()) tabletAdUnit else phoneAdUnit
    }"

    companion object {
        const val TEMPLATE_ID = "10098254"
    }
}
