/*
 * Holds the current profile in LiveData, keeps both the profile and the linked customer URI cached
 * in a PreferenceStore, and fetches fresh data through a LoadingGktService. The link itself lives
 * in the SocialConnectionInfoProvider: URI queries go straight to it, and setCustomerUri rewrites
 * the link cache after every change. refreshProfile starts fetchProfile, whose task passes a
 * successful result to setProfile, which both posts and caches it. unlink clears the link, the
 * profile and the profile URI, in that order.
 */
package app.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bundle.PreferenceStore
import app.common2.GrokUtils
import app.common2.StringUtils2
import app.common2.UrlUtils
import logging.Logger
import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.restricted.ResponseBodyPolicy
import com.amazon.kindle.restricted.grok.ProfileImpl
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse
import com.amazon.security.DataClassification
import com.selvivo.kindle.platform.LoadingGktService
import grok.tasks.GrokResponse
import grok.tasks.SingleRequestTask
import org.json.JSONObject

abstract class ProfileProvider(
    private var profileUri: String?,
    private val preferenceManager: PreferenceStore,
    private val socialConnectionInfoProvider: SocialConnectionInfoProvider,
    restoreCachedProfile: Boolean
) : CurrentProfileProvider {
    /**
     * Every write uses postValue, so the new value reaches this LiveData only once the main thread
     * handles it. Until then, getProfile and getProfileName return the previous profile.
     */
    private val profileData = MutableLiveData<Profile?>()

    init {
        if (restoreCachedProfile) {
            // The link has to be loaded first, because the getCustomerUri() check below reads it.
            // Without a cached link, no cached profile is restored.
            socialConnectionInfoProvider.loadCachedLink()
            if (getCustomerUri() != null) {
                profileData.postValue(loadCachedProfile())
            }
        }
    }

    private fun cacheProfile(profile: Profile?) {
        // A non-null profile is stored as its w1() text. Null removes the key, so a later
        // loadCachedProfile returns null.
        profile?.let {
            preferenceManager.putString2(
                "GoodreadsProfile",
                it.w1()
            )
        } ?: preferenceManager.remove2("GoodreadsProfile")
    }

    private fun cacheProfileLink() {
        getCustomerUri()?.let {
            // Writes a JSON object with keys "amazon_uri" and "goodreads_uri" (a null part left
            // out), the form loadCachedLink later parses back into a CustomerUri.
            val link = JSONObject()
                .put("amazon_uri", it.a())
                .put("goodreads_uri", it.b())
                .toString()
            preferenceManager.putString2("GoodreadsProfileLink", link)
        } ?: preferenceManager.remove2("GoodreadsProfileLink")
    }

    private fun loadCachedProfile(): Profile? {
        val data = preferenceManager.getString("GoodreadsProfile", null)
        if (data != null) {
            try {
                // The cached text is passed to ProfileImpl as the body of a status-200 response. A
                // GrokResourceException from it is logged and turned into a null profile, so
                // construction still completes.
                return ProfileImpl(null, GrokServiceResponse(200, data, null))
            } catch (e: GrokResourceException) {
                logger.logClassified(
                    DataClassification.CONFIDENTIAL,
                    true,
                    "Error parsing cached profile: $data"
                )
                return null
            }
        }
        return null
    }

    private val profileIdentifier: String?
        get() {
            // With no profile the safe call yields null, and that null is what gets passed to
            // GrokResourceUtils.P.
            return GrokResourceUtils.P(getProfile()?.f())
        }

    override fun refreshProfile(pageKcaService: LoadingGktService, sectionName: String) {
        fetchProfile(pageKcaService, object : ProfileCallback {
            override fun onSuccess(profile: Profile) {
                setProfile(profile)
            }
        }, sectionName)
    }

    override fun getProfileId(): String? {
        // Reads profileData.value directly, so it returns null until a posted profile has been
        // delivered.
        return if (profileData.value != null) StringUtils2.parseUserId(
            (profileData.value as Profile).c0()
        ) else null
    }

    override fun getProfileLink(): String? {
        return profileIdentifier
    }

    override fun getCustomerUri(): CustomerUri? {
        return socialConnectionInfoProvider.getCustomerUri2()
    }

    override fun getGoodreadsUri(): String? {
        return socialConnectionInfoProvider.getGoodreadsUriValue()
    }

    override fun hasAmazonUri(): Boolean {
        return socialConnectionInfoProvider.hasAmazonUriValue()
    }

    override fun getAmazonUri(): String? {
        return socialConnectionInfoProvider.getAmazonUriValue()
    }

    override fun hasGoodreadsUri(): Boolean {
        return socialConnectionInfoProvider.hasGoodreadsUriValue()
    }

    override fun setCustomerUri(uri: CustomerUri?) {
        socialConnectionInfoProvider.setCustomerUri(uri)
        // The cache is written after the provider has changed, so it is built from the new URI.
        // For null, the key is removed.
        cacheProfileLink()
    }

    override fun getProfileName(): String? {
        val profile = profileData.value
        if (profile != null) {
            return profile.c()
        }
        return null
    }

    override fun getProfileData(): LiveData<Profile?> {
        return profileData
    }

    override fun isSyncing(): Boolean {
        return false
    }

    override fun getGoodreadsLink(): String? {
        // Returns the customer URI's b() part, or null when nothing is linked.
        getCustomerUri()?.let { return it.b() }
        return null
    }

    override fun matchesProfileUrl(url: String): Boolean {
        var matches = false
        val gr = getProfile()
        if (gr != null) {
            val url2 = gr.c0()
            // A match needs a current profile whose c0() is non-null and which UrlUtils.matches
            // accepts. Any other case returns false.
            if (url2 != null && UrlUtils.matches(url2, url)) {
                matches = true
            }
        }
        return matches
    }

    override fun matchesGoodreadsUri(profileUri: String): Boolean {
        // This is an exact string comparison. With no link the result is false, even for an empty
        // profileUri.
        return getGoodreadsLink()?.let { it == profileUri } ?: false
    }

    override fun setProfile(profile: Profile?) {
        // The preference cache changes right away, while the LiveData value changes only after the
        // post is delivered.
        profileData.postValue(profile)
        cacheProfile(profile)
    }

    override fun getProfileUri(): String? {
        return profileUri
    }

    override fun setProfileUri(profileUri: String?) {
        // profileUri is held only in memory and is not cached, so a new instance starts with the
        // value passed to its constructor.
        this.profileUri = profileUri
    }

    override fun unlink() {
        // Clearing the link removes the cached link, and clearing the profile removes the cached
        // profile. Only then is the in-memory URI reset.
        setCustomerUri(null)
        setProfile(null)
        setProfileUri(null)
    }

    override fun hasProfileUri(): Boolean {
        return profileUri != null
    }

    override fun hasProfileName(): Boolean {
        val name = getProfileName()
        // A name made only of whitespace counts as missing.
        return name != null && !name.isBlank()
    }

    override fun getProfile(): Profile? {
        return profileData.value
    }

    override fun fetchProfile(
        pageKcaService: LoadingGktService,
        fetchHandler: ProfileCallback,
        sectionName: String
    ): SingleRequestTask {
        // The b() part of the linked URI is used twice: as the request's constructor argument and
        // in S(). It is null when no link exists.
        val id = getCustomerUri()?.b()
        val profileRequest = GetProfileRequest(id)
        profileRequest.N(sectionName)
        profileRequest.S(id)
        profileRequest.P(true)
        val task = ProfileFetchTask(profileRequest, pageKcaService, fetchHandler)
        // The task is returned so the caller can cancel it. A canceled task drops its result and
        // does not call its callback.
        pageKcaService.execute(task)
        return task
    }

    override fun fetchRawProfile(
        pageKcaService: LoadingGktService,
        fetchHandler: RawResponseCallback,
        sectionName: String
    ): SingleRequestTask {
        val request = GrokUtils.createAccountRequest()
        request.N(sectionName)
        request.K(ResponseBodyPolicy.A)
        val task = RawFetchTask(request, fetchHandler)
        // 404 is registered as an additional successful code for the account request, alongside
        // the codes the task already accepts.
        task.setAdditionalSuccessfulCodes(404)
        pageKcaService.execute(task)
        return task
    }

    private class ProfileFetchTask(
        request: GetProfileRequest,
        private val loadingService: LoadingGktService,
        private val handler: ProfileCallback
    ) :
        SingleRequestTask(request) {
        override fun onSuccess(kcaResponse: GrokResponse) {
            if (!isCanceled) {
                // A response with a non-success status becomes an exception and goes to
                // loadingService.handleException with this task, so the handler never receives a
                // Profile for it.
                if (kcaResponse.isSuccessStatus) {
                    handler.onSuccess(kcaResponse.resource as Profile)
                } else {
                    val e = Exception("profile request not successful")
                    loadingService.handleException(e, this)
                }
            }
        }

        override fun handleException(ex: Exception): Boolean {
            if (isCanceled) {
                // Once canceled, the exception is reported as handled and the handler is not told
                // about it.
                return true
            }
            // The handler is notified first, and then the base class decides the return value.
            handler.handleException()
            return super.handleException(ex)
        }
    }

    private class RawFetchTask(
        request: GrokServiceRequest,
        private val callback: RawResponseCallback
    ) :
        SingleRequestTask(request) {
        public override fun onSuccess(response: GrokResponse) {
            if (!isCanceled) {
                // The raw response is passed on whatever its status, and the callback also gets
                // this task.
                callback.onSuccess(this, response)
            }
        }

        override fun handleException(ex: Exception): Boolean {
            if (isCanceled) {
                return true
            }
            callback.handleException()
            return super.handleException(ex)
        }
    }

    companion object {
        private val logger = Logger("GR.CurrentProfileProvider")
    }
}
