package app.common2

/**
 * Name and treatment shown in one raltetra row of the dev dashboard.
 */
data class DevDashboardRaltetra(
    val raltetraName: String,
    val raltetraTreatment: String,
)
