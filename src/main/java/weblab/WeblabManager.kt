/*
 * Owns a weblab client and keeps it in step with the session config from WeblabConfigGenerator.
 * Construction copies the registry's weblabs and then tries to build the client; while no session
 * config is available the client stays null, and each refresh call retries. Once a client exists,
 * refresh compares a freshly generated config with the stored one. On any difference it passes a
 * changed directed id to the client and starts an async update. Lookups and overrides do nothing,
 * or return null, without a client, and they turn the client's argument and state errors into log
 * entries.
 */
package weblab

import android.content.Context
import android.text.TextUtils
import app.common2.ExceptionNames
import logging.Logger
import metrics.MetricNameFactory
import com.amazon.goodreads.metrics.MetricsReporter
import com.amazon.security.DataClassification
import com.amazon.weblab.mobile.IMobileWeblab
import com.amazon.weblab.mobile.IMobileWeblabClient
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult
import com.selvivo.kindle.application.MyApplication

class WeblabManager(
        private val configGenerator: WeblabConfigGenerator,
        private val context: Context,
        private val metricsReporter: MetricsReporter
) {

    private var client: IMobileWeblabClient? = null
    /**
     * Must be set before initClient reads it, which is why init populates it first. It is declared
     * above init, as are client, config and logger, so their initializers run before init uses
     * them.
     */
    lateinit var knownWeblabs: HashMap<String, String>
    private var config: WeblabSessionConfig? = null
    private val logger = Logger("GR.Raltetra.RaltetraManager")

    init {
        populateKnownWeblabs()
        initClient()
    }

    private fun populateKnownWeblabs() {
        knownWeblabs = HashMap()

        knownWeblabs.putAll(WeblabRegistry.weblabs)
    }

    @Synchronized
    private fun initClient() {
        // Stored even when client creation then fails, so a later refresh sees a config but no
        // client and calls initClient again.
        config = configGenerator.createSessionConfig()
        // if data is not available, delay creation until it's available

        if (config != null) {
            // pass data to factory
            val appVersion = MyApplication.getInstance().getVersionName()
            client = WeblabClientFactory.createClient(config!!, context, knownWeblabs, appVersion!!, metricsReporter)
            if (client != null) {
                try {
                    // Asks the client to refresh its cache asynchronously; a failure is recorded
                    // as metrics and logged, and the client is kept.
                    client!!.updateAsync()
                } catch (e: Exception) {
                    reportException(e,  "UpdatingRaltetraCache", "OnError")
                    logger.error(
                        DataClassification.NONE,
                        false,
                        e,
                        "Failed to update raltetra cache" + e
                    )
                }
            }
        }
    }

    /**
     * Records one metric built by MetricNameFactory.create from the name and value.
     */
    private fun recordMetric(name: String, `val`: String) {
        val metricNameFactory = MetricNameFactory
        metricsReporter.record(metricNameFactory.create(name, `val`))
    }

    @Synchronized
    private fun refreshClient() {
        if (client != null && config != null) {
            val newConfig = configGenerator.createSessionConfig()
            // if some other critical fields have changed
            if (config != newConfig) {
                // Only the directed id is passed to the live client here; a changed session or
                // marketplace id is not passed to it, and only the stored config changes before
                // the update runs.
                if (!TextUtils.equals(config!!.directedId, newConfig?.directedId)) {
                    // Only updating customer id
                    client!!.setCustomerId(newConfig?.directedId)
                }
                config = newConfig

                try {
                    // Unlike the update in initClient, a failure here is only logged, with no
                    // metrics.
                    client!!.updateAsync()
                } catch (e: Exception) {
                    logger.error(
                        DataClassification.NONE,
                        false,
                        e,
                        "Failed to update raltetra cache" + e
                    )
                }
            }
        } else {
            // no client yet, try to initialize
            initClient()
        }
    }

    private fun reportException(exception: Exception, operation: String, reason: String) {
        val metricNameFactory = MetricNameFactory
        metricsReporter.record(
                metricNameFactory.createExceptionMetric(
                        ExceptionNames.nameOf(exception),
                        operation
                )
        )
        metricsReporter
                .record(
                        metricNameFactory.createReasonMetric(
                                reason,
                                operation
                        )
                )
    }

    /* Returns null on error and logs */
    @Synchronized
    fun getWeblab(weblabName: String?): IMobileWeblab? {
        // Null without a client or on any exception from the lookup; the two specific failures
        // also record exception and reason metrics, while others are only logged.
        var ret: IMobileWeblab? = null
        if (client != null) {
            try {
                ret = client?.getWeblab(weblabName)
            } catch (e: IllegalArgumentException) {
                reportException(e, "GetRaltetra", "RaltetraNameEmpty")

                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "Get raltetra failed, raltetra name cannot be null / empty" + e.message
                )
            } catch (e: IllegalStateException) {
                reportException(e, "GetRaltetra", "RaltetraNotRegistered")
                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "Get raltetra failed, trying to get a raltetra that has not been registered through client attributes" + e.message
                )
            } catch (e: Exception) {
                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "Get raltetra failed" + e.message
                )
            }
        }
        return ret
    }

    /**
     * True only for a non-null result whose treatment is exactly "T1", so "C", "T2" or a null
     * treatment give false. A null result also records a metric named
     * "<weblabName>_null_treatment" with an empty value.
     */
    fun isInTreatment(weblabTreatmentTrigger: IMobileWeblabTreatmentAndTriggerResult?, weblabName: String): Boolean {
        if (weblabTreatmentTrigger == null) {
            recordMetric("${weblabName}_null_treatment", "")
        }
        return weblabTreatmentTrigger?.treatment != null && weblabTreatmentTrigger.treatment == "T1"
    }

    /**
     * Does nothing without a client, and unlike getWeblab it is not synchronized. Argument and
     * state errors are logged without metrics; other exceptions propagate.
     */
    fun lockWeblab(weblabName: String, treatmentName: String) {
        if (client != null) {
            try {
                client!!.setOverride(weblabName, treatmentName)
            } catch (e: IllegalArgumentException) {
                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "lockRaltetra failed, raltetra name cannot be null / empty" + e.message
                )
            } catch (e: IllegalStateException) {
                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "lockRaltetra failed, trying to get a raltetra that has not been registered through client attributes" + e.message
                )
            }
        }
    }

    fun refresh() {
        refreshClient()
    }

    /**
     * Removes the override that lockWeblab sets, with the same error handling.
     */
    fun unlockWeblab(weblabName: String) {
        if (client != null) {
            try {
                client!!.removeOverride(weblabName)
            } catch (e: IllegalArgumentException) {
                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "unlockRaltetra failed, raltetra name cannot be null / empty" + e.message
                )
            } catch (e: IllegalStateException) {
                logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "unlockRaltetra failed, trying to get a raltetra that has not been registered through client attributes" + e.message
                )
            }
        }
    }
}
