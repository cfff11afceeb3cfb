package com.selvivo.kindle.raltetra

data class RaltetraSessionConfig(
    var sessionId: String,
    var directedId: String?,
    var marketplaceId: String
)
