/*
 * Declares what a weblab client offers: treatment lookups by name or by experiment and visitor
 * ids, local treatment overrides, trigger recording, flushing, update subscribers and metric
 * sending. Only signatures and result types are fixed here.
 */
package com.amazon.weblab

import com.amazon.weblab.util.AmazonWeblabHasLocalOverrideResult
import com.amazon.weblab.util.AmazonWeblabResult
import com.amazon.weblab.util.AmazonWeblabTreatmentNoTriggerResult
import com.amazon.weblab.util.AmazonWeblabTreatmentResult
import com.amazon.weblab.util.AmazonWeblabVisitorIdType

interface WeblabClientBehavior {
    fun getTreatment(weblabName: String): String
    fun getTreatment(
        obfuscatedMarketplaceId: String,
        experimentId: String,
        visitorIds: Map<AmazonWeblabVisitorIdType, String>,
    ): AmazonWeblabTreatmentResult
    fun getTreatmentNoTrigger(
        obfuscatedMarketplaceId: String,
        experimentId: String,
        visitorIds: Map<AmazonWeblabVisitorIdType, String>,
    ): AmazonWeblabTreatmentNoTriggerResult
    /**
     * Returns the treatment paired with a no-trigger result of the type recordTrigger takes.
     */
    fun getTreatmentNoTrigger(weblabName: String): Pair<String, AmazonWeblabTreatmentNoTriggerResult>
    fun hasLocalOverride(experimentId: String): AmazonWeblabHasLocalOverrideResult
    fun setLocalOverride(experimentId: String, treatment: Int): AmazonWeblabResult
    fun removeLocalOverride(experimentId: String): AmazonWeblabResult
    /**
     * Takes the result type getTreatmentNoTrigger returns, so a treatment can be read first and
     * its trigger recorded separately.
     */
    fun recordTrigger(
        treatment: AmazonWeblabTreatmentNoTriggerResult,
    ): AmazonWeblabResult
    fun flush(): AmazonWeblabResult
    fun addSubscriber(onWeblabClientUpdateCallback: Runnable)
    fun sendMetric(metricType: String, value: Long, dimensions: Map<String, String>)
    fun sendCountMetric(operation: String, value: Long)
    fun sendTimeMetric(operation: String, value: Long)
    /**
     * The sendErrorMetric overloads add first a status code, then an error message, to the
     * operation and value.
     */
    fun sendErrorMetric(operation: String, value: Long)
    fun sendErrorMetric(operation: String, value: Long, statusCode: String)
    fun sendErrorMetric(
        operation: String,
        value: Long,
        statusCode: String,
        errorMessage: String,
    )
}
