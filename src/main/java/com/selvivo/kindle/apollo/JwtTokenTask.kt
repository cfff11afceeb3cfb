/*
 * Runs one KCA request for a JWT and, when the response holds a JwtTokenImpl, writes its token
 * into the shared Ref holder that the caller reads afterwards.
 */
package com.selvivo.kindle.apollo

import com.amazon.kindle.grok.GrokResourceException
import com.amazon.kindle.restricted.grok.JwtTokenImpl
import com.amazon.kindle.restricted.webservices.grok.GetJwtTokenRequest
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaSingleTask

import kotlin.jvm.internal.Ref

internal class JwtTokenTask(
    originalRequest: GetJwtTokenRequest?,
    private val token: Ref.ObjectRef<String?>
) : KcaSingleTask(originalRequest!!) {
    /**
     * Returning false means this task handles no exception itself.
     */
    override fun handleException(exception: Exception): Boolean {
        return false
    }

    override fun onSuccess(kcaResponse: KcaResponse) {
        try {
            // Any other resource type leaves the holder unchanged.
            val grokResourceResponse = kcaResponse.grokResource as? JwtTokenImpl ?: return
            token.element = grokResourceResponse.jwtToken
        } catch (grokResourceException: GrokResourceException) {
            grokResourceException.printStackTrace()
        }
    }
}
