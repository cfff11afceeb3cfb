/*
 * Data-class equality over all three ids decides when WeblabManager refreshes its client.
 */
package com.selvivo.kindle.weblab

data class WeblabSessionConfig(
    var sessionId: String,
    var directedId: String?,
    var marketplaceId: String
)
