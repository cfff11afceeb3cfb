/*
 * Owns the app's weblab client and wraps its calls. Construction copies the known weblab map, then
 * builds the client through WeblabClientFactory from a session config read from the generator, and
 * starts an async update. Lookups, locks and unlocks go through the client when one exists. They
 * turn the client's argument and state exceptions into logs (and, for lookups, analytics), giving
 * a null or no-op result. refreshCustomerId rebuilds the client if creation failed earlier;
 * otherwise it compares a fresh session config with the stored one and pushes changes.
 */
package com.selvivo.kindle.weblab

import android.content.Context
import android.text.TextUtils
import com.amazon.security.DataClassification
import com.amazon.weblab.mobile.IMobileWeblab
import com.amazon.weblab.mobile.IMobileWeblabClient
import com.amazon.weblab.mobile.IMobileWeblabTreatmentAndTriggerResult
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import java.util.HashMap

class WeblabManager(
    private val configGenerator: WeblabSessionConfigGenerator,
    private val context: Context,
    private val analyticsReporter: AnalyticsReporter
) {
    private val LOG = Log("GR.Raltetra.RaltetraManager")

    // Variables for configs and Client arguments
    lateinit var knownWeblabs: HashMap<String, String>

    // updatable variables
    private var sessionConfig: WeblabSessionConfig? = null
    private var client: IMobileWeblabClient? = null

    /**
     * Order matters: the client is created with knownWeblabs as its registered set, so the map
     * must be filled first.
     */
    init {
        fetchExistingWeblabs()
        initializeClient()
    }

    /** Fetches all known weblabs */
    private fun fetchExistingWeblabs() {
        // A mutable copy, so the KnownWeblabs map itself is not the one handed to the factory.
        knownWeblabs = HashMap()
        knownWeblabs.putAll(KnownWeblabs.knownWeblabs)
    }

    @Synchronized
    private fun initializeClient() {
        sessionConfig = configGenerator.weblabSessionConfig

        sessionConfig?.let { config ->
            val clientAttributes = WeblabClientFactory.getMobileWeblabClient(
                config,
                context,
                knownWeblabs,
                MyApplication.getInstance().versionName!!,
                analyticsReporter
            )

            // Null when the factory failed; the client-backed methods then return null or do
            // nothing until a refresh succeeds.
            client = clientAttributes
            client?.let {
                try {
                    // A failing update is reported and logged, but the client is kept.
                    it.updateAsync()
                } catch (exception: Exception) {
                    analyticsReporter.reportException(exception, "UpdatingRaltetraCache", "OnError");
                    LOG.e(DataClassification.NONE, false, exception, "Failed to update raltetra cache$exception")
                }
            }
        }
    }

    /**
     * Get the weblab object for the specified weblab name. The weblab must be registered
     */
    @Synchronized
    fun getWeblab(name: String?): IMobileWeblab? {
        // Stays null when there is no client or when either exception was caught.
        var weblab: IMobileWeblab? = null
        client?.let {
            try {
                weblab = it.getWeblab(name)
            } catch (exception: IllegalArgumentException) {
                analyticsReporter.reportException(exception, "GetRaltetra", "RaltetraNameEmpty");
                LOG.e(
                    DataClassification.NONE,
                    false,
                    exception,
                    "Get raltetra failed, raltetra name cannot be null / empty" + exception.message
                )
            } catch (exception: IllegalStateException) {
                analyticsReporter.reportException(exception, "GetRaltetra", "RaltetraNotRegistered");
                LOG.e(
                    DataClassification.NONE,
                    false,
                    exception,
                    "Get raltetra failed, trying to get a raltetra that has not been registered through client attributes" + exception.message
                )
            }
        }
        return weblab
    }

    /**
     * Refreshes the weblab client with the new customerId.
     */
    fun refreshCustomerId() {
        refreshClient()
    }

    /**
     * Refreshes the existing weblab client with potentially new configs
     * If a client does not exist, the client will be created.
     */
    @Synchronized
    private fun refreshClient() {
        // Retries creation when an earlier attempt left no client, then stops; the fresh config is
        // read inside initializeClient.
        if (client == null || sessionConfig == null) {
            initializeClient()
            return
        }
        val nextSessionConfig = configGenerator.weblabSessionConfig
        // Compares with equals; an unchanged config means no client call at all.
        if (sessionConfig != nextSessionConfig) {
            // Only a changed directedId is pushed to the existing client. Other changes just
            // replace the stored config and trigger an update.
            if (!TextUtils.equals(sessionConfig!!.directedId, nextSessionConfig.directedId)) {
                client!!.setCustomerId(nextSessionConfig.directedId)
            }
            sessionConfig = nextSessionConfig
            try {
                client!!.updateAsync()
            } catch (exception: Exception) {
                // Unlike the failure during initialization, this one is only logged, not reported
                // to analytics.
                LOG.e(DataClassification.NONE, false, exception, "Failed to update raltetra cache" + exception)
            }
        }
    }

    fun isDefaultTreatment(assignedTreatment: IMobileWeblabTreatmentAndTriggerResult, weblabName: String): Boolean {
        // A null treatment counts as control: null or "C" give true, and "T1" gives false.
        return assignedTreatment.treatment == null || assignedTreatment.treatment == WeblabTreatment.C.toString()
    }

    fun isT1Treatment(assignedTreatment: IMobileWeblabTreatmentAndTriggerResult, weblabName: String): Boolean {
        // True only for exactly "T1"; null and any other string give false.
        return assignedTreatment.treatment != null && assignedTreatment.treatment == WeblabTreatment.T1.toString()
    }

    /**
     * Locks the weblabs for the current user so that their treatments do not change.
     */
    fun lockWeblab(weblabName: String, treatmentName: String) {
        // Without a client the lock is skipped. Exceptions are only logged, unlike getWeblab,
        // which also reports them.
        client?.let {
            try {
                it.lockWeblab(weblabName, treatmentName)
            } catch (exception: IllegalArgumentException) {
                LOG.e(
                    DataClassification.NONE,
                    false,
                    exception,
                    "lockRaltetra failed, raltetra name cannot be null / empty" + exception.message
                )
            } catch (exception: IllegalStateException) {
                LOG.e(
                    DataClassification.NONE,
                    false,
                    exception,
                    "lockRaltetra failed, trying to get a raltetra that has not been registered through client attributes" + exception.message
                )
            }
        }
    }

    /**
     * Unlocks the weblab for the current user.
     */
    fun unlockWeblab(weblabName: String) {
        // Same handling as lockWeblab: skipped without a client, with exceptions only logged.
        client?.let {
            try {
                it.unlockWeblab(weblabName)
            } catch (exception: IllegalArgumentException) {
                LOG.e(
                    DataClassification.NONE,
                    false,
                    exception,
                    "unlockRaltetra failed, raltetra name cannot be null / empty" + exception.message
                )
            } catch (exception: IllegalStateException) {
                LOG.e(
                    DataClassification.NONE,
                    false,
                    exception,
                    "unlockRaltetra failed, trying to get a raltetra that has not been registered through client attributes" + exception.message
                )
            }
        }
    }

}
