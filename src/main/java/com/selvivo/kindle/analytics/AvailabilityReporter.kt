package com.selvivo.kindle.analytics

/**
 * Interface for tracking and reporting availability data.
 */
interface AvailabilityReporter {
    /**
     * Increment the availability metric for the action specified.
     *
     * @param action - Key for the metric value to increment.
     */
    fun reportAvailable(action: String?)

    /**
     * Increment the error count for the action specified.
     *
     * @param action - Key for the metric value to increment.
     */
    fun reportUnavailable(action: String?)

    companion object {
        /** Error count.  */
        const val METRIC_ERROR = "Error"
        /** Success count.  */
        const val METRIC_AVAILABILITY = "Available"
        // The error count and availability values both increment by one; an unavailable report
        // stores 0 as its availability value.
        const val VALUE_ERROR_COUNT = 1
        const val VALUE_AVAILABLE = 1
        const val VALUE_UNAVAILABLE = 0
    }
}
