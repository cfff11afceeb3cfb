/*
 * Keeps the Goodreads opaque profile fetched through the KCA service and saves its URI in
 * preferences. Callers check shouldFetchOpaqueProfile, then call fetchAndSetOpaqueProfile, which
 * sends an uncached request and marks the attempt as made. The success callback stores the
 * profile, writes its URI and refreshes the weblab customer id. reset clears the flag, the
 * preference and the profile, so the next check allows a fetch again.
 */
package com.selvivo.kindle.utils

import com.amazon.kindle.grok.OpaqueProfile
import com.amazon.kindle.restricted.webservices.grok.GetOpaqueProfileRequest
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaService
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kindle.weblab.WeblabManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

/** Fetches and stores the Goodreads opaque profile information. **/
@Singleton
class OpaqueProfileFetcher @Inject constructor() {

    var opaqueProfile: OpaqueProfile? = null
    /**
     * Must be assigned before reset or the success callback runs, or access throws.
     */
    lateinit var preferenceManager: PreferenceManager

    private val fetchAttempted = AtomicBoolean(false)

    fun shouldFetchOpaqueProfile(): Boolean {
        return !fetchAttempted.get()
    }

    @Synchronized
    fun fetchAndSetOpaqueProfile(kcaService: KcaService, goodreadsUserId: String?, injectedWeblabManager: WeblabManager) {
        val request = GetOpaqueProfileRequest("goodreads", goodreadsUserId)
        request.skipCache(true)
        kcaService.execute(object: KcaSingleTask(request) {

            override fun onSuccess(kcaResponse: KcaResponse) {
                opaqueProfile = kcaResponse.getGrokResource() as OpaqueProfile?
                preferenceManager.setString("Goodreads_opaque_profile_id_key", opaqueProfile?.getOpaqueProfileUri())

                injectedWeblabManager.refreshCustomerId()
            }
        })

        // Set once the request is handed off, whether or not onSuccess ever runs, so later checks
        // return false until reset.
        fetchAttempted.compareAndSet(false, true)
    }

    fun reset() {
        fetchAttempted.set(false)
        preferenceManager.setString("Goodreads_opaque_profile_id_key",null)
        opaqueProfile = null
    }
}
