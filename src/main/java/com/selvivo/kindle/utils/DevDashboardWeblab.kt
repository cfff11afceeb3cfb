/*
 * Holds one weblab name and its treatment for a single row of the developer dashboard list.
 */
package com.selvivo.kindle.utils

data class DevDashboardWeblab(
    val weblabName: String,
    val weblabTreatment: String
)
