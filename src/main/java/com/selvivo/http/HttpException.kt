/*
 * Exception tagged with an HTTP failure stage. The public constructor defaults the stage to
 * READING_RESPONSE, and the clone form wraps the given exception as its cause.
 */
package com.selvivo.http

open class HttpException : Exception, HttpDebug {

    override val failureStage: HttpDebug.FailureStage

    protected constructor(failureStage: HttpDebug.FailureStage, message: String?, cause: Exception?) : super(message, cause) {
        this.failureStage = failureStage
    }

    constructor(message: String?, cause: Exception?) : this(HttpDebug.FailureStage.READING_RESPONSE, message, cause)

    protected constructor(clone: HttpException) : this(clone.message, clone)
}
