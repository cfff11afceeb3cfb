/*
 * Wraps another Logger and decides per entry whether it may pass, based on the entry's level, its
 * data classification and whether it may contain user-identifying data. log always asks isLoggable
 * first. In release builds a refused entry is dropped silently. In other builds a refused entry is
 * replaced by a placeholder message with a fresh stack trace. In non-release builds isLoggable
 * also warns through the wrapped logger when data is CONFIDENTIAL or higher but not flagged as
 * user-identifying.
 */
package com.selvivo.debug.log

import com.amazon.security.DataClassification

class ClassifiedDataLogger(
        private val logger: Logger,
        private val isRelease: Boolean
) : Logger {

    override fun isLoggable(
            level: Level?,
            dataClassification: DataClassification?,
            mayContainUserIdentifyingData: Boolean,
            tag: String?
    ): Boolean {
        // A missing level or classification is never loggable, so log drops the entry in release
        // and writes a placeholder otherwise.
        if (level == null || dataClassification == null) {
            return false
        }

        if (isRelease) {
            // In release only WARN and ERROR pass, nothing flagged as user-identifying passes, and
            // nothing classified above PUBLIC passes.
            if (mayContainUserIdentifyingData
                    || level < Level.WARN
                    || dataClassification > DataClassification.PUBLIC) {
                return false
            }

            return logger.isLoggable(level, dataClassification, mayContainUserIdentifyingData, tag)
        }

        if (dataClassification >= DataClassification.CONFIDENTIAL
                && !mayContainUserIdentifyingData) {

            // The Exception is never thrown; it only records the stack of the call that
            // misclassified the data.
            logger.log(Level.WARN, DataClassification.NONE, false, "GR.ClassifiedDataLogger",
                    "Data is classified " + dataClassification + " but 'mayContainUserIdentifyingData'"
                            + " is false",
                    Exception("for stack trace to source")
            )
        }

        // For example, DEBUG with CONFIDENTIAL still reaches the wrapped logger in a non-release
        // build, while DEBUG with HIGHLY_CONFIDENTIAL does not.
        if (dataClassification >= DataClassification.HIGHLY_CONFIDENTIAL) {
            return false
        }

        return logger.isLoggable(level, dataClassification, mayContainUserIdentifyingData, tag)
    }

    override fun log(
            level: Level?,
            dataClassification: DataClassification?,
            mayContainUserIdentifyingData: Boolean,
            tag: String?,
            message: String?,
            throwable: Throwable?) {
        if (!isLoggable(level, dataClassification, mayContainUserIdentifyingData, tag)) {
            if (isRelease) return

            // Keeps the original level, classification and tag but never forwards the real message
            // or throwable.
            logger.log(level, dataClassification, mayContainUserIdentifyingData, tag,
                    "<placeholder log entry for highly confidential information>",
                    Throwable("for a stack trace to source"))
            return
        }

        logger.log(level, dataClassification, mayContainUserIdentifyingData, tag, message, throwable)
    }
}
