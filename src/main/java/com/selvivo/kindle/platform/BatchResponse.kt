/*
 * Carries a batch's overall success flag and its map of responses by request.
 */
package com.selvivo.kindle.platform

data class BatchResponse(
	val allSucceeded: Boolean,
	val responses: Map<*, *>?,
)
