/*
 * Reads and clears a legacy OAuth token and secret held in KeyStoreManager under two fixed keys;
 * each property reads the store on every access, so it always reflects the latest write or clear.
 */
package com.selvivo.android.oauth

import com.selvivo.android.util.KeyStoreManager

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LegacyOAuthTokenManager @Inject constructor(
        private val keyStoreManager: KeyStoreManager
) {
    val oAuthToken: String?
        get() = keyStoreManager["com.selvivo.nook.token"]

    val oAuthSecret: String?
        get() = keyStoreManager["com.selvivo.nook.tokenSecret"]

    fun clearOAuthTokens() {
        with(keyStoreManager) {
            put("com.selvivo.nook.token", null)
            put("com.selvivo.nook.tokenSecret", null)
            // Both keys are set to null before clearCache runs, so the next read goes back to the
            // store.
            clearCache()
        }
    }

    /**
     * Needs both values: a token with no secret, or a secret with no token, counts as not using
     * OAuth.
     */
    fun usingOAuth(): Boolean = (oAuthSecret != null && oAuthToken != null)
}
