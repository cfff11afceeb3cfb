/*
 * Reads the OAuth token and secret stored in KeyStoreManager under two fixed keys, clears both and
 * then the manager's cache, and reports whether both are set.
 */
package com.selvivo.android.oauth

import com.selvivo.android.util.KeyStoreManager
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OAuthTokenManager @Inject constructor (private val keyStoreManager: KeyStoreManager) {

    fun getOAuthToken(): String? {
        return keyStoreManager.get("com.selvivo.nook.token")
    }

    fun getOAuthSecret(): String? {
        return keyStoreManager.get("com.selvivo.nook.tokenSecret")
    }
    
    fun clearOAuthTokens(){
        keyStoreManager.put("com.selvivo.nook.token", null)
        keyStoreManager.put("com.selvivo.nook.tokenSecret", null)
        keyStoreManager.clearCache()
    }

    fun usingOAuth(): Boolean{
        // Both values must be non-null: a stored token without its secret, or a secret without its
        // token, counts as not using OAuth.
        return getOAuthSecret() != null && getOAuthToken() != null
    }
}
