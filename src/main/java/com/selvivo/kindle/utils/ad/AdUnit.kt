package com.selvivo.kindle.utils.ad

import com.selvivo.kindle.R
import com.selvivo.util.ResUtils

interface AdUnit {
    /**
     * The Ad unit ID used to identify the ad location for Google/Amazon.
     */
    val adUnitId: String

    /**
     * The largeAds resource boolean picks tablet over phone ad unit names, so results follow the
     * device's resource qualifiers.
     */
    fun usingLargeAds(): Boolean {
        return ResUtils.getResources().getBoolean(R.bool.largeAds)
    }

    companion object {
        /**
         * Google has this standard where you prefix the AdUnitId[aka slotId] with
         * a "network ID" to identify an advertising partner. Goodreads' network ID is "4215".
         */
        const val BASE_AD_UNIT_ID = "/4215/"
    }
}
