/*
 * A weblab's name and treatment; DevDashboardWeblabAdapter binds one per row.
 */
package ads

data class DevDashboardWeblab(val weblabName: String, val weblabTreatment: String)
