package com.amazon.weblab.util

/**
 * Result of AmazonTreatmentNoTriggerWeblab operation contains the following properties:
 *
 * - has_error: Whether an error exists.
 * - error_msg: Error message.
 * - error_code: Error code.
 * - treatment: The treatment of a weblab.
 * - token_do_not_use: Token of a trigger action, do not use it directly.
 *
 * If has_error is true, the property error_msg and error_code record the error message and code.
 *
 * @property result the operation result
 * @property treatment The treatment of a weblab
 * @property tokenDoNotUse Token of a trigger action, do not use it directly.
 */
data class AmazonWeblabTreatmentNoTriggerResult(
    var result: AmazonWeblabResult,
    var treatment: Int,
    var tokenDoNotUse: ByteArray?
) {
    /**
     * ByteArray fields need hand-written equals and hashCode, because data classes compare arrays
     * only by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AmazonWeblabTreatmentNoTriggerResult) return false

        // The nested result is a data class, so it is compared by its fields.
        if (result != other.result) return false
        if (treatment != other.treatment) return false
        // Token arrays are compared by content
        if (!tokenDoNotUse.contentEquals(other.tokenDoNotUse)) return false

        return true
    }

    override fun hashCode(): Int {
        var result1 = result.hashCode()
        // With treatment 2, the running hash becomes 31 times the result hash plus 2, before the
        // token is mixed in.
        result1 = 31 * result1 + treatment
        // A null token contributes 0 to the hash.
        result1 = 31 * result1 + (tokenDoNotUse?.contentHashCode() ?: 0)
        return result1
    }

    companion object
}
