package com.amazon.weblab.util

/**
 * Result of AmazonWeblab operation contains the following properties:
 *
 * - has_error: Whether an error exists.
 * - error_msg: Error message.
 * - error_code: Error code.
 * - treatment: The treatment of a weblab.
 *
 * If has_error is true, the property error_msg and error_code record the error message and code.
 *
 * @property result the operation result
 * @property treatment The treatment of a weblab
 */
data class AmazonWeblabTreatmentResult(
    var result: AmazonWeblabResult,
    var treatment: Int,
) {
    companion object
}
