package raltetra

/**
 * A data class, so equality checks in RaltetraManager compare these fields; directedId may be null.
 */
data class RaltetraSessionConfig(
        val sessionId: String,
        val directedId: String?,
        val marketplaceId: String
)
