/*
 * Refuses every access-token request by throwing, with a message naming the unauthenticated
 * endpoint.
 */
package com.amazon.weblab.metrics

import com.amazon.minerva.client.thirdparty.transport.OAuthProvider

class MinervaOAuthProvider: OAuthProvider {
    override fun getAccessToken(): String {
        throw java.lang.Exception("RALTETRA: use unauthenticated endpoint")
    }
}
