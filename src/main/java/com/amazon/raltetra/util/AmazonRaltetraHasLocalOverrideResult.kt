package com.amazon.raltetra.util

/**
 * Result of hasLocalOverride call.
 *
 * @property result the operation result
 * @property hasLocalOverride if the given treatment is local overridden
 */
data class AmazonRaltetraHasLocalOverrideResult(
    var result: AmazonRaltetraResult,
    var hasLocalOverride: Boolean
) {
    companion object
}
