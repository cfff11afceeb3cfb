/*
 * Builds a fresh WeblabSessionConfig on each read from the device session id, a stored profile id
 * and a marketplace id chosen by build type. Both lateinit fields must be set first.
 */
package com.selvivo.kindle.weblab

import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.identity.DeviceIdentity

class WeblabSessionConfigGenerator {
    lateinit var deviceIdentity: DeviceIdentity
    lateinit var preferenceManager: PreferenceManager

    val weblabSessionConfig: WeblabSessionConfig
        get() {
            val devicePseudoId: String = deviceIdentity.getSessionID()
            // Null when the preference has not been stored.
            val profileId: String? = preferenceManager.getString("Goodreads_opaque_profile_id_key", null)
            // marketplace id depends on whether this is a release build
            val marketplaceId: String = if (MyApplication.getInstance().isRelease()) "A1PQBFHBHS6YH1" else "A2J59E6NVJJFVQ"
            return WeblabSessionConfig(devicePseudoId, profileId, marketplaceId)
        }
}
