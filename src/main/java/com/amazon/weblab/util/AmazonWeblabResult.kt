package com.amazon.weblab.util

/**
 * Result of AmazonWeblab operation which contains the following properties:
 *
 * - has_error: Whether an error exists.
 * - error_msg: Error message.
 * - error_code: Error code.
 *
 * If has_error is true, the property error_msg and error_code record the error message and code.
 *
 * @property hasError whether an error exist
 * @property errorMsg error message
 * @property errorCode error code
 */
data class AmazonWeblabResult(var hasError: Boolean, var errorMsg: String, var errorCode: Int) {
    companion object {
        /**
         * Utility method to create an error AmazonWeblabResult
         *
         * - has_error will be set to true
         * - error_msg will be set to message.
         * - error_code will be set to code.
         *
         * @param message error message to be filled
         * @param code error code to be filled
         * @return A error AmazonWeblabResult.
         */
        fun error(message: String, code: Int): AmazonWeblabResult {
            // There is no matching success factory here; callers build one with the constructor.
            return AmazonWeblabResult(true, message, code)
        }
    }
}
