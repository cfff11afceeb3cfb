/*
 * A weblab's name and treatment; SiteVariant shows one per dashboard row.
 */
package app.common2

data class DevDashboardWeblab(
    val weblabName: String,
    val weblabTreatment: String,
)
