package ads

/**
 * Raltetra name and treatment shown in one dev dashboard row.
 */
data class DevDashboardRaltetra(val raltetraName: String, val raltetraTreatment: String)
