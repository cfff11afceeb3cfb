/*
 * Callback for customer URI lookups; success gets the task and the raw response.
 */
package com.selvivo.kindle.application

import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaSingleTask

abstract class FetchProfileLinkHandler {
    abstract fun onSuccess(kcaSingleTask: KcaSingleTask, kcaResponse: KcaResponse)

    open fun handleException() {}
}
