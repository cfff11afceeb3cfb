/*
 * Its generated equality over all three ids drives WeblabManager's refresh check.
 */
package weblab

data class WeblabSessionConfig(
        val sessionId: String,
        val directedId: String?,
        val marketplaceId: String
)
