package auth

import app.bundle.KeyStoreManager

/**
 * LegacyOAuthTokenManager
 *
 * Handles legacy OAuth tokens kept in the key store.
 * When present, they're sent via HTTP headers to authenticate requests.
 *
 * Token Stored:
 * - tokenSecret (com.selvivo.nook.tokenSecret)
 * - token (com.selvivo.nook.token)
 */
class LegacyOAuthTokenManager(private val keyStoreManager: KeyStoreManager) {
    /**
     * Both keys are nulled before the cache is cleared, so a later read cannot return a cached
     * token after sign-out.
     */
    fun clearTokens() {
        keyStoreManager.putSecret("com.selvivo.nook.token", null)
        keyStoreManager.putSecret("com.selvivo.nook.tokenSecret", null)
        keyStoreManager.clearCache()
    }

    fun getTokenSecret(): String? = keyStoreManager.getSecret("com.selvivo.nook.tokenSecret")

    fun getToken(): String? = keyStoreManager.getSecret("com.selvivo.nook.token")

    /**
     * True only when both values are present; a lone token or lone secret counts as no tokens.
     */
    fun hasTokens(): Boolean = getTokenSecret() != null && getToken() != null
}
