/*
 * Runs one request as a task for a profile. A successful response is read as a Profile and given
 * to the FetchProfileHandler. An unsuccessful one becomes an exception passed to the
 * LoadingKcaService, and the handler is not called. Once canceled, the task ignores both responses
 * and errors.
 */
package com.selvivo.kindle.application

import com.amazon.kindle.grok.Profile
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kindle.platform.LoadingKcaService

internal class FetchProfileTask(private val pageKcaService: LoadingKcaService, private val fetchHandler: FetchProfileHandler,
                                private val profileRequest: GetProfileRequest,
                                request: GrokServiceRequest) : KcaSingleTask(request) {
    override fun onSuccess(kcaResponse: KcaResponse) {
        if (isCanceled) return
        if (!kcaResponse.isSuccessful) {
            val e = Exception("profile request not successful")
            pageKcaService.handleException(e, this)
            return
        }
        fetchHandler.onSuccess(kcaResponse.getGrokResource<Profile>())
    }

    override fun handleException(ex: Exception): Boolean {
        if (isCanceled) return true

        // The handler is told first, and the base class then decides the value returned.
        fetchHandler.handleException()
        return super.handleException(ex)
    }
}
