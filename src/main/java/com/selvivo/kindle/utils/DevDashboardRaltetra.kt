package com.selvivo.kindle.utils

/**
 * One raltetra row for the dev dashboard: its name and current treatment.
 */
data class DevDashboardRaltetra(
    val raltetraName: String,
    val raltetraTreatment: String
)
