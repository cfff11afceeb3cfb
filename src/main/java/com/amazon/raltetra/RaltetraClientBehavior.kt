package com.amazon.raltetra

import com.amazon.raltetra.util.AmazonRaltetraHasLocalOverrideResult
import com.amazon.raltetra.util.AmazonRaltetraResult
import com.amazon.raltetra.util.AmazonRaltetraTreatmentNoTriggerResult
import com.amazon.raltetra.util.AmazonRaltetraTreatmentResult
import com.amazon.raltetra.util.AmazonRaltetraVisitorIdType

interface RaltetraClientBehavior {
    fun getTreatment(raltetraName: String): String
    fun getTreatment(
        obfuscatedMarketplaceId: String,
        experimentId: String,
        visitorIds: Map<AmazonRaltetraVisitorIdType, String>,
    ): AmazonRaltetraTreatmentResult
    fun getTreatmentNoTrigger(
        obfuscatedMarketplaceId: String,
        experimentId: String,
        visitorIds: Map<AmazonRaltetraVisitorIdType, String>,
    ): AmazonRaltetraTreatmentNoTriggerResult
    /**
     * Returns the treatment name along with the result that recordTrigger later needs.
     */
    fun getTreatmentNoTrigger(raltetraName: String): Pair<String, AmazonRaltetraTreatmentNoTriggerResult>
    fun hasLocalOverride(experimentId: String): AmazonRaltetraHasLocalOverrideResult
    /**
     * The treatment is passed as an Int, not by name as getTreatment returns it.
     */
    fun setLocalOverride(experimentId: String, treatment: Int): AmazonRaltetraResult
    fun removeLocalOverride(experimentId: String): AmazonRaltetraResult
    /**
     * Takes the result from getTreatmentNoTrigger, so a trigger is logged only once the treatment
     * is actually used.
     */
    fun recordTrigger(
        treatment: AmazonRaltetraTreatmentNoTriggerResult,
    ): AmazonRaltetraResult
    fun flush(): AmazonRaltetraResult
    /**
     * The callback is a Runnable with no arguments, so subscribers must query the client again to
     * see what changed.
     */
    fun addSubscriber(onRaltetraClientUpdateCallback: Runnable)
    fun sendMetric(metricType: String, value: Long, dimensions: Map<String, String>)
    fun sendCountMetric(operation: String, value: Long)
    fun sendTimeMetric(operation: String, value: Long)
    fun sendErrorMetric(operation: String, value: Long)
    /**
     * The status code here is a String.
     */
    fun sendErrorMetric(operation: String, value: Long, statusCode: String)
    fun sendErrorMetric(
        operation: String,
        value: Long,
        statusCode: String,
        errorMessage: String,
    )
}
