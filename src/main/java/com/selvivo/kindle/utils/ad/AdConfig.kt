package com.selvivo.kindle.utils.ad

import android.os.Parcelable
import com.google.android.gms.ads.AdSize
import com.selvivo.kindle.R
import com.selvivo.util.ResUtils

/**
 * An ad placement the screens pass around (in arguments, hence Parcelable): its Ad Manager unit id,
 * its size and its APS slot.
 */
interface AdConfig : Parcelable {
    fun getAdUnitId(): String

    fun getAdSize(): AdSize

    val slotUuid: String

    /** Tablets (the largeAds resource) get the large units. */
    fun usingLargeAds(): Boolean {
        return ResUtils.getResources().getBoolean(R.bool.largeAds)
    }
}
