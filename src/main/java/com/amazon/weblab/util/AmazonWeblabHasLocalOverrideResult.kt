package com.amazon.weblab.util

/**
 * Result of hasLocalOverride call.
 *
 * @property result the operation result
 * @property hasLocalOverride if the given treatment is local overridden
 */
data class AmazonWeblabHasLocalOverrideResult(
    var result: AmazonWeblabResult,
    var hasLocalOverride: Boolean
) {
    companion object
}
