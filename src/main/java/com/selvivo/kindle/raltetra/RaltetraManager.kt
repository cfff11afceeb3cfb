package com.selvivo.kindle.raltetra

import android.content.Context
import android.text.TextUtils
import com.amazon.security.DataClassification
import com.amazon.weblab.mobile.IMobileRaltetra
import com.amazon.weblab.mobile.IMobileRaltetraClient
import com.amazon.weblab.mobile.IMobileRaltetraTreatmentAndTriggerResult
import com.selvivo.android.log.Log
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.application.MyApplication
import java.util.HashMap

class RaltetraManager(
    private val configGenerator: RaltetraSessionConfigGenerator,
    private val context: Context,
    private val analyticsReporter: AnalyticsReporter
) {
    private val LOG = Log("GR.Raltetra.RaltetraManager")

    // Variables for configs and Client arguments
    lateinit var knownWeblabs: HashMap<String, String>

    // updatable variables
    private var sessionConfig: RaltetraSessionConfig? = null
    private var client: IMobileRaltetraClient? = null

    /**
     * Known weblabs must be filled before the client is built, because the factory registers them
     * at creation.
     */
    init {
        fetchExistingWeblabs()
        initializeClient()
    }

    /** Fetches all known weblabs */
    private fun fetchExistingWeblabs() {
        knownWeblabs = HashMap()
        knownWeblabs.putAll(KnownWeblabs.knownWeblabs)
    }

    @Synchronized
    private fun initializeClient() {
        // The config is stored even if client creation then fails, which is why refreshClient
        // checks both client and sessionConfig.
        sessionConfig = configGenerator.raltetraSessionConfig

        sessionConfig?.let { config ->
            val clientAttributes = RaltetraClientFactory.getMobileRaltetraClient(
                config,
                context,
                knownWeblabs,
                MyApplication.getInstance().versionName!!,
                analyticsReporter
            )

            client = clientAttributes
            client?.let {
                try {
                    // Cache update failures are reported and swallowed, so the manager still keeps
                    // a usable client.
                    it.updateAsync()
                } catch (exception: Exception) {
                    analyticsReporter.reportException(exception, "UpdatingRaltetraCache", "OnError");
                    LOG.e(DataClassification.NONE, false, exception, "Failed to update raltetra cache$exception")
                }
            }
        }
    }

    /**
     * Get the raltetra object for the specified raltetra name. The raltetra must be registered
     */
    @Synchronized
    fun getRaltetra(name: String?): IMobileRaltetra? {
        // Stays null when there is no client or the lookup throws, so callers must handle null.
        var raltetra: IMobileRaltetra? = null
        client?.let {
            try {
                raltetra = it.getRaltetra(name)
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
        return raltetra
    }

    /**
     * Refreshes the raltetra client with the new customerId.
     */
    fun refreshCustomerId() {
        refreshClient()
    }

    /**
     * Refreshes the existing raltetra client with potentially new configs
     * If a client does not exist, the client will be created.
     */
    @Synchronized
    private fun refreshClient() {
        if (client == null || sessionConfig == null) {
            initializeClient()
            return
        }
        val nextSessionConfig = configGenerator.raltetraSessionConfig
        // Data class equality compares session, directed and marketplace ids, so an update is
        // requested only when one of them changed.
        if (sessionConfig != nextSessionConfig) {
            // TextUtils.equals treats two nulls as equal, so a user staying signed out does not
            // reset the directed id.
            if (!TextUtils.equals(sessionConfig!!.directedId, nextSessionConfig.directedId)) {
                client!!.setCustomerId(nextSessionConfig.directedId)
            }
            sessionConfig = nextSessionConfig
            try {
                client!!.updateAsync()
            } catch (exception: Exception) {
                // Unlike the failure in initializeClient, this one is only logged and not sent to
                // analytics.
                LOG.e(DataClassification.NONE, false, exception, "Failed to update raltetra cache" + exception)
            }
        }
    }

    fun isDefaultTreatment(assignedTreatment: IMobileRaltetraTreatmentAndTriggerResult, raltetraName: String): Boolean {
        // A missing treatment counts as control, so isDefaultTreatment and isT1Treatment are never
        // both true.
        return assignedTreatment.treatment == null || assignedTreatment.treatment == RaltetraTreatment.C.toString()
    }

    fun isT1Treatment(assignedTreatment: IMobileRaltetraTreatmentAndTriggerResult, raltetraName: String): Boolean {
        return assignedTreatment.treatment != null && assignedTreatment.treatment == RaltetraTreatment.T1.toString()
    }

    /**
     * Locks the weblabs for the current user so that their treatments do not change.
     */
    fun lockRaltetra(raltetraName: String, treatmentName: String) {
        // Without a client the lock is silently skipped; registration errors are logged, not
        // rethrown.
        client?.let {
            try {
                it.setOverride(raltetraName, treatmentName)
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
     * Unlocks the raltetra for the current user.
     */
    fun unlockRaltetra(raltetraName: String) {
        client?.let {
            try {
                it.removeOverride(raltetraName)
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
