/*
 * Fetches an opaque profile for an account through KcaService, keeps it in memory and saves its
 * uri in preferences, then asks the weblab manager to refresh its customer id. preferenceManager
 * is lateinit and must be assigned before a response arrives or clearOpaqueProfile runs. A flag
 * records that a request was started so needsRequest can skip repeats. clearOpaqueProfile resets
 * the flag, the stored id and the profile together.
 */
package ads

import com.selvivo.kindle.weblab.WeblabManager
import com.selvivo.android.util.PreferenceManager
import com.amazon.kindle.grok.OpaqueProfile
import com.amazon.kindle.restricted.webservices.grok.GetOpaqueProfileRequest
import grok.tasks.GrokResponse
import kca.KcaRequestTask
import com.selvivo.kca.KcaService
import java.util.concurrent.atomic.AtomicBoolean

class OpaqueProfileManager() {
    lateinit var preferenceManager: PreferenceManager
    var opaqueProfile: OpaqueProfile? = null
    private val requestStarted = AtomicBoolean(false)

    /**
     * Requests the opaque profile for the given [accountId], stores its id and lets [injectedWeblabManager] refresh
     */
    @Synchronized
    fun requestOpaqueProfile(
        kcaService: KcaService,
        accountId: String?,
        injectedWeblabManager: WeblabManager
    ) {
        GetOpaqueProfileRequest("goodreads", accountId).apply {
            P(true)
            kcaService.execute(object : KcaRequestTask(this) {
                override fun onSuccess(kcaResponse: GrokResponse) {

                    // The resource may be null, and then null is stored as the profile id.
                    this@OpaqueProfileManager.opaqueProfile = kcaResponse.getGrokResource() as OpaqueProfile?
                    preferenceManager.setString("Goodreads_opaque_profile_id_key", opaqueProfile?.opaqueProfileUri)
                    injectedWeblabManager.refreshCustomerId()
                }
            })
        }

        // Set as soon as the request is queued rather than on success, so needsRequest turns false
        // even if no response ever succeeds.
        requestStarted.compareAndSet(false, true)
    }

    fun clearOpaqueProfile() {
        requestStarted.set(false)
        preferenceManager.setString("Goodreads_opaque_profile_id_key", null)
        opaqueProfile = null
    }

    fun needsRequest(): Boolean = !requestStarted.get()
}
