package weblab

import app.bundle.PreferenceStore
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.identity.DeviceIdentity

/**
 * Builds the weblab session of this install: the device's session id, the signed-in customer's
 * opaque profile id (null when signed out) and the marketplace (production or test build).
 */
class WeblabConfigGenerator {
    private var deviceIdentity: DeviceIdentity? = null
    private var preferenceManager: PreferenceStore? = null

    fun setDeviceIdentity(deviceIdentity: DeviceIdentity) {
        this.deviceIdentity = deviceIdentity
    }

    fun setPreferenceManager(preferenceManager: PreferenceStore) {
        this.preferenceManager = preferenceManager
    }

    /** Null while the device identity or its session id is not known yet. */
    fun createSessionConfig(): WeblabSessionConfig? {
        val sessionId = deviceIdentity?.getSessionID()
        if (sessionId.isNullOrEmpty()) {
            return null
        }
        val profileId = preferenceManager?.getString("Goodreads_opaque_profile_id_key", null)
        val marketplaceId = if (MyApplication.getInstance().isRelease()) "A1PQBFHBHS6YH1" else "A2J59E6NVJJFVQ"
        return WeblabSessionConfig(sessionId, profileId, marketplaceId)
    }
}
