/*
 * Logging contract that splits the loggability check from writing the entry; level and
 * classification are nullable, so each implementation decides what a missing value means.
 */
package com.selvivo.debug.log

import com.amazon.security.DataClassification

interface Logger {
    fun isLoggable(
        level: Level?,
        dataClassification: DataClassification?,
        mayContainUserIdentifyingData: Boolean,
        tag: String?
    ): Boolean
    fun log(
        level: Level?,
        dataClassification: DataClassification?,
        mayContainUserIdentifyingData: Boolean,
        tag: String?,
        message: String?,
        throwable: Throwable?
    )
}
