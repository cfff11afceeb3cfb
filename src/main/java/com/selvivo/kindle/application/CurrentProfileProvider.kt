/*
 * Holds the current user's profile in a LiveData and writes each change to PreferenceManager as
 * JSON. The customer URI itself lives in SocialConnectionInfoProvider and is saved as a small JSON
 * link. At construction both can be restored from preferences: the link first, and then the
 * profile, but only if a customer URI is present. Network lookups are KcaSingleTask objects run on
 * the caller's LoadingKcaService that report to handler objects. refreshProfile routes a fetched
 * profile into setProfile so that LiveData observers see it. clearLoginState resets the URI, the
 * profile and the directed id together, and subclasses supply the login method and the OAuth and
 * map flags.
 */
package com.selvivo.kindle.application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.amazon.ebook.util.text.LString
import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.restricted.ResponseBodyPolicy
import com.amazon.kindle.restricted.grok.ProfileImpl
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceResponse
import com.amazon.security.DataClassification
import com.selvivo.android.log.Log
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kindle.platform.LoadingKcaService
import com.selvivo.kindle.utils.ProfileUtils
import com.selvivo.kindle.utils.StringUtils
import com.selvivo.kindle.utils.compareWebUrlEquality
import org.json.JSONObject

/**
 * Optionally restores and caches last logged in profile, simplifies access to profile properties, such as
 * [getProfileId], [getGoodreadsUserId], and also builds requests to fetch current user's profile.
 */
abstract class CurrentProfileProvider(
        private var directedId: String?,
        private val preferenceManager: PreferenceManager,
        private val socialConnectionInfoProvider: SocialConnectionInfoProvider,
        shouldFetchProfileFromCache: Boolean
) : ICurrentProfileProvider {
    /**
     * postValue applies values later on the main thread, so reads of profile.value in this class
     * can lag behind a profile that was just posted.
     */
    private val profile = MutableLiveData<Profile?>()

    init {
        // When this flag is false, no cached link or profile is restored and the LiveData starts
        // empty.
        if (shouldFetchProfileFromCache) {
            // This must run before the customerUri check below, because that check reads the URI
            // this call restores; without a restored link, the cached profile is ignored.
            socialConnectionInfoProvider.fetchProfileLinkFromCache()
            if (customerUri != null) {
                // Because the value is posted, getUserProfile may still return null right after
                // construction.
                profile.postValue(fetchProfileFromCache())
            }
        }
    }

    private fun parseLibraryId(): String? {
        // Takes the id from the loaded profile's URI; with no profile, a null URI is passed to
        // parseIdFromURI.
        return GrokResourceUtils.parseIdFromURI(userProfile?.getUri())
    }

    /**
     * Fetches from network and sets current profile. This will trigger [liveDataUserProfile] to be updated
     */
    override fun refreshProfile(pageKcaService: LoadingKcaService, sectionName: String) {
        // Only success changes state; the base handler's handleException does nothing, so after a
        // failure the previous profile and its cache stay.
        fetchProfile(pageKcaService, object : FetchProfileHandler() {
            override fun onSuccess(profile: Profile) {
                setProfile(profile)
            }
        }, sectionName)
    }

    /** Fetches current user profile.  */
    override fun fetchProfile(
            pageKcaService: LoadingKcaService,
            fetchHandler: FetchProfileHandler,
            sectionName: String
    ): KcaSingleTask {
        // The URI is read once, so the request and the viewer URI come from the same link; without
        // a link, both are null.
        val customerUri = customerUri
        val goodreadsCustomerUri = customerUri?.goodreadsUri
        val getProfileRequest = GetProfileRequest(goodreadsCustomerUri)
        getProfileRequest.sectionName = sectionName
        getProfileRequest.setViewerURI(goodreadsCustomerUri)
        getProfileRequest.skipCache(true)

        val profileTask: KcaSingleTask =
                object : KcaSingleTask(getProfileRequest) {
                    override fun onSuccess(kcaResponse: KcaResponse) {
                        // A canceled task drops its response, so fetchHandler never hears about
                        // it.
                        if (isCanceled) {
                            return
                        }

                        // An unsuccessful response goes to the service's exception path with this
                        // task and never reaches fetchHandler.onSuccess.
                        if (!kcaResponse.isSuccessful) {
                            val e = Exception("profile request not successful")
                            pageKcaService.handleException(e, this)
                            return
                        }

                        // The response is read as a typed Profile resource.
                        fetchHandler.onSuccess(kcaResponse.getGrokResource<Profile>())
                    }

                    override fun handleException(ex: Exception): Boolean {
                        // Returning true for a canceled task skips both the handler and the base
                        // handling.
                        if (isCanceled) {
                            return true
                        }
                        // The handler is told first, and then the base handling decides the return
                        // value.
                        fetchHandler.handleException()
                        return super.handleException(ex)
                    }
                }
        pageKcaService.execute(profileTask)
        return profileTask
    }

    /** Fetches current user customer uri.  */
    override fun fetchCustomerUri(
            pageKcaService: LoadingKcaService,
            fetchHandler: FetchProfileLinkHandler,
            sectionName: String
    ): KcaSingleTask {
        val accountLookupRequest = ProfileUtils.getAccountLookupRequest()
        accountLookupRequest.sectionName = sectionName
        // RETURN_RAW leaves the body unparsed, so the handler reads the raw response itself.
        accountLookupRequest.responseBodyPolicy = ResponseBodyPolicy.RETURN_RAW

        val profileLinkTask: KcaSingleTask =
                object : KcaSingleTask(accountLookupRequest) {
                    override fun onSuccess(kcaResponse: KcaResponse) {
                        if (isCanceled) {
                            return
                        }

                        fetchHandler.onSuccess(this, kcaResponse)
                    }

                    override fun handleException(ex: Exception): Boolean {
                        if (isCanceled) {
                            return true
                        }

                        fetchHandler.handleException()
                        return super.handleException(ex)
                    }
                }

        // A 404 response is also passed to the handler as a success
        profileLinkTask.setAdditionalSuccessfulCodes(404)
        // The 404 code is added before execute so that it applies when the response comes back.
        pageKcaService.execute(profileLinkTask)
        return profileLinkTask
    }

    private fun fetchProfileFromCache(): Profile? {
        val profileJSON =
                preferenceManager.getString(KEY_GOODREADS_PROFILE, null) ?: return null
        try {
            // The cached JSON is wrapped in a response with status 200 so that ProfileImpl parses
            // it like a network body.
            return ProfileImpl(null, GrokServiceResponse(200, profileJSON, null))
        } catch (e: GrokResourceException) {
            // A parse failure is only logged; the cached entry stays and the caller gets null.
            LOG.w(DataClassification.CONFIDENTIAL, true, "Error parsing cached profile: $profileJSON")
        }
        return null
    }

    private fun cacheProfileLink() {
        val customerUri = customerUri
        if (customerUri != null) {
            // Builds {"amazon_uri":"A","goodreads_uri":"G"}; a null URI is left out, so it reads back as null.
            val profileLinkJSON = JSONObject()
                    .put("amazon_uri", customerUri.amazonUri)
                    .put("goodreads_uri", customerUri.goodreadsUri).toString()
            // This stores the current link and overwrites the previous one; a null URI removes the
            // key instead.
            preferenceManager.setString(KEY_GOODREADS_PROFILE_LINK, profileLinkJSON)
        } else {
            preferenceManager.remove(KEY_GOODREADS_PROFILE_LINK)
        }
    }

    private fun cacheProfile(profile: Profile?) {
        // Takes the profile setProfile was given: the posted value may not be applied yet.
        if (profile != null) {
            // This writes the JSON that fetchProfileFromCache reads back on the next start.
            preferenceManager.setString(KEY_GOODREADS_PROFILE, profile.getJson())
        } else {
            preferenceManager.remove(KEY_GOODREADS_PROFILE)
        }
    }

    /**
     * Delegates to [SocialConnectionInfoProvider].
     */
    override fun isGoodreadsConnected(): Boolean = socialConnectionInfoProvider.isGoodreadsConnected

        /**
         * Delegates to [SocialConnectionInfoProvider]
         */
    override fun getCustomerUri(): CustomerUri? {
            return socialConnectionInfoProvider.customerUri
        }
    override fun setCustomerUri(value: CustomerUri?) {
            // The provider is updated before caching, because cacheProfileLink reads the URI back
            // through it.
            socialConnectionInfoProvider.customerUri = value
            cacheProfileLink()
        }

    override fun setProfile(profile: Profile?) {
        // The preference is written right away, while observers get the new value only once the
        // post is applied.
        this.profile.postValue(profile)
        cacheProfile(profile)
    }

    /** Returns userId for current account.  */
    override fun getAmazonUserId(): String? = socialConnectionInfoProvider.amazonUserId

    /** Returns the current user's goodreads user uri.  */
    override fun getGoodreadsUserUri(): String? = customerUri?.goodreadsUri

    /** Returns profile id.  */
    override fun getProfileId(): String? = profile.value?.let { StringUtils.getProfileId(it.webUrl) }

    /**
     * This comes from the connection provider, not from the loaded profile.
     */
    override fun getGoodreadsUserId(): String? = socialConnectionInfoProvider.goodreadsUserId

    override fun getLibraryId(): String? = parseLibraryId()

    override fun getUserProfile(): Profile? = profile.value

    override fun isAmazonConnected(): Boolean = socialConnectionInfoProvider.isAmazonConnected

    /**
     * This is null when no profile is loaded or when the profile has no author URI.
     */
    override fun getGoodreadsAuthorUri(): String? = profile.value?.authorUri

    /** The current user's name as the profile shows it; null when no profile is loaded. */
    fun getUserName(): String? = profile.value?.displayName?.let { LString.getSafeDisplay(it) }

    /** Checks if the [profileUri] belongs to the logged in user  */
    override fun isFirstPersonProfile(profileUri: String): Boolean {
        // This is an exact string match; with no link, the result is false.
        return goodreadsUserUri?.equals(profileUri) ?: false
    }

    /**
     * Both null and blank count as not an author, for example "" gives false.
     */
    override fun isAuthorProfile(): Boolean = goodreadsAuthorUri.isNullOrBlank().not()

    open override fun clearLoginState() {
        // Each setter also clears its preference key, so the next construction restores nothing.
        customerUri = null
        setProfile(null)
        // Once the directed id is null, isRegistered reports false.
        setDirectedID(null)
    }

    abstract override fun getLoginMethod(): LoginMethod

    override fun getLiveDataUserProfile(): LiveData<Profile?> = profile

    /**
     * Checks if [url] equals to the profile's webUrl.
     */
    override fun isProfileUrlMatching(url: String): Boolean {
        // Uses compareWebUrlEquality rather than plain equality; with no profile or no webUrl, the
        // result is false.
        return userProfile?.webUrl?.let { it.compareWebUrlEquality(url) } ?: false
    }

    abstract override fun isLoggedInWithGoodreadsOAuth(): Boolean


    override fun getDirectedID(): String? {
        return directedId
    }

    override fun setDirectedID(directedId: String?) {
        this.directedId = directedId
    }

    override fun isImpersonating(): Boolean = false
    /**
     * Registration depends only on whether a directed id is set, which clearLoginState removes.
     */
    override fun isRegistered(): Boolean = directedId != null

    abstract override fun usesGoodreadsMap(): Boolean

    companion object {
        /**
         * These keys link the cache writes to the reads at startup; renaming one leaves saved data
         * unread.
         */
        const val KEY_GOODREADS_PROFILE = "GoodreadsProfile"
        const val KEY_GOODREADS_PROFILE_LINK = "GoodreadsProfileLink"
        private val LOG = Log("GR.CurrentProfileProvider")
    }
}
