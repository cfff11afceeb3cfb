/*
 * Runs one request as a task and passes its response, successful or not, to a
 * FetchProfileLinkHandler, which also learns of thrown errors; once canceled, the task reports
 * nothing.
 */
package com.selvivo.kindle.application

import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaSingleTask

internal class FetchProfileLinkTask(
    private val fetchHandler: FetchProfileLinkHandler,
    private val goodreadsURIRequest: GrokServiceRequest,
    request: GrokServiceRequest
) : KcaSingleTask(request) {
    override fun onSuccess(kcaResponse: KcaResponse) {
        if (isCanceled) return
        //Call success is not handled here, we handle it in the actual caller classes.
        fetchHandler.onSuccess(this, kcaResponse)
    }

    override fun handleException(ex: Exception): Boolean {
        // A canceled task returns true without telling the handler or calling the base class.
        if (isCanceled) return true

        fetchHandler.handleException()
        return super.handleException(ex)
    }
}
