/*
 * Reports the account's social connection to the profile base class, choosing AMAZON when both
 * legacy OAuth tokens are stored and MAP otherwise. Provider, linked state and MAP fallback
 * re-read the key store on each access.
 */
package auth

import app.bundle.PreferenceStore
import app.config.ProfileProvider
import com.selvivo.kindle.application.SocialConnectionInfoProvider
import app.config.SocialProvider

/**
 * isFullyFunctioning is computed once, at construction: true if tokens existed then or a profile
 * URI was given.
 */
class AmazonSocialConnectionInfo(
    profileUri: String?,
    preferenceManager: PreferenceStore,
    socialConnectionInfoProvider: SocialConnectionInfoProvider,
    private val thirdPartySessionHandler: ThirdPartySessionHandler,
    private val legacyOAuthTokenManager: LegacyOAuthTokenManager,
    private val allowMapFallback: Boolean,
) : ProfileProvider(
        profileUri,
        preferenceManager,
        socialConnectionInfoProvider,
        isFullyFunctioning = legacyOAuthTokenManager.hasTokens() || (profileUri != null),
    ) {
    /**
     * True only when the constructor flag allows it and no legacy tokens are stored.
     */
    override fun shouldFallbackToMap(): Boolean = allowMapFallback && provider == SocialProvider.MAP

    override val provider: SocialProvider
        get() = if (legacyOAuthTokenManager.hasTokens()) SocialProvider.AMAZON else SocialProvider.MAP

    // Signs out of the third-party session before unlinking
    override fun unlink() {
        // Clears the legacy tokens before the base unlink runs.
        thirdPartySessionHandler.signOut()
        super.unlink()
    }

    override fun isAmazonLinked() = legacyOAuthTokenManager.hasTokens()
}
