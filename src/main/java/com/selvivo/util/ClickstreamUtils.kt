package com.selvivo.util

import android.content.Context
import android.text.TextUtils
import java.util.Locale

/**
 * Returns the upper-case country code of the primary locale
 * @return the country code, US if the locale has none
 */
fun Context.getCountryCode(): String {
    var countryCode: String?
    val config = resources.configuration
    // Only the first locale counts; e.g. "gb" becomes "GB", and an empty country gives "US".
    countryCode = config.locales[0]!!.country
    if (TextUtils.isEmpty(countryCode)) {
        countryCode = Locale.US.country // Default territory id to US
    } else {
        countryCode = countryCode!!.uppercase(Locale.ROOT)
    }
    return countryCode
}
