/*
 * Exposes the stage at which an HTTP failure happened, or null.
 */
package com.selvivo.http

interface HttpDebug {

    val failureStage: FailureStage?

    enum class FailureStage {
        PRE_REQUEST, COMMUNICATION, READING_RESPONSE, PROCESSING_RESPONSE
    }
}
