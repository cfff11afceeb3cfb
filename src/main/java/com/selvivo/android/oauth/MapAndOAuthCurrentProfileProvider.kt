/*
 * Reports the current user's login state for MAP or legacy OAuth sign-ins, basing its answers on
 * whether LegacyOAuthTokenManager holds both token values. The superclass is told the user is
 * logged in when those tokens exist or a directedId is given, and clearing login state first ends
 * third-party sessions through ThirdPartySessionHandler.
 */
package com.selvivo.android.oauth

import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.application.CurrentProfileProvider
import com.selvivo.kindle.application.LoginMethod
import com.selvivo.kindle.application.SocialConnectionInfoProvider

/**
 * A [CurrentProfileProvider] implementation that provides current user information for MAP and legacy OAuth logins.
 */
class MapAndOAuthCurrentProfileProvider(
        directedId: String?,
        preferenceManager: PreferenceManager,
        socialConnectionInfoProvider: SocialConnectionInfoProvider,
        private val thirdPartySessionHandler: ThirdPartySessionHandler,
        private val legacyOAuthTokenManager: LegacyOAuthTokenManager,
        private val goodreadsAccountPool: Boolean
) : CurrentProfileProvider(directedId, preferenceManager, socialConnectionInfoProvider, legacyOAuthTokenManager.usingOAuth() || directedId != null) {

    override fun isLoggedInWithGoodreadsOAuth() = legacyOAuthTokenManager.usingOAuth()

    override fun clearLoginState() {
        // Third-party sessions are ended, which also removes the stored OAuth tokens, before the
        // superclass clears its own state.
        thirdPartySessionHandler.logOutThirdPartySessions()
        super.clearLoginState()
    }

    /**
     * Stored tokens take precedence: with both present the method is AMAZON even when a directedId
     * exists.
     */
    override fun getLoginMethod(): LoginMethod = if (legacyOAuthTokenManager.usingOAuth()) LoginMethod.AMAZON else LoginMethod.MAP

    /**
     * True only when the account-pool flag is set and no legacy tokens are stored.
     */
    override fun usesGoodreadsMap() = goodreadsAccountPool && loginMethod == LoginMethod.MAP
}
