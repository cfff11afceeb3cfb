/*
 * Builds a weblab client from a WeblabSessionConfig in the order createClient runs. First come the
 * client attributes: two fixed app identifiers, the major.minor app version, the OS kind and API
 * level, the production domain, and each known weblab with its treatment. Next is a runtime
 * configuration rooted in an app-private directory, with caching on and debug off. Last is the
 * library's client factory. Failures are recorded as an exception metric plus a reason metric and
 * logged rather than thrown, so registration may stop partway and createClient returns null when
 * the library rejects its arguments.
 */
package weblab

import android.content.Context
import android.os.Build
import app.common2.ExceptionNames
import logging.Logger
import metrics.MetricNameFactory
import com.amazon.goodreads.metrics.MetricsReporter
import com.amazon.security.DataClassification
import com.amazon.weblab.mobile.IMobileWeblabClient
import com.amazon.weblab.mobile.MobileWeblabClientFactory
import com.amazon.weblab.mobile.TooManyRegisteredWeblabsException
import com.amazon.weblab.mobile.service.MobileWeblabDomain
import com.amazon.weblab.mobile.settings.MobileWeblabClientAttributes
import com.amazon.weblab.mobile.settings.MobileWeblabOS
import com.amazon.weblab.mobile.settings.MobileWeblabRuntimeConfiguration
import com.amazon.weblab.mobile.settings.MobileWeblabServiceEndpoint
import com.selvivo.kindle.application.MyApplication
import java.util.regex.Pattern

object WeblabClientFactory {

    private val logger = Logger("GR.Webalb.RaltetraClientFactory")

    /**
     * Context.getDir creates the directory when it is absent, so the path can be used on first
     * launch, and the same name gives the same cache location across runs.
     */
    private fun getWeblabDirPath(context: Context): String {
        return context.getDir("raltetra", Context.MODE_PRIVATE).absolutePath
    }

    /**
     * Keeps the leading digits.digits of the version through group 0 of a start-anchored match:
     * "4.12.3" and "4.12-beta" give "4.12", while "12" or "v4.1" do not match, are logged and are
     * returned unchanged.
     */
    private fun extractMajorMinorVersion(version: String): String {
        val versionPattern = "^(\\d+)(\\.)(\\d+)"
        val pattern = Pattern.compile(versionPattern)
        val matcher = pattern.matcher(version)
        if (matcher.find()) {
            return matcher.group(0)
        }
        logger.warn(DataClassification.NONE, false, "Error parsing app version %s using regex %s", version, versionPattern)
        return version
    }

    /**
     * Both getters return the production value, with no test variant.
     */
    private val domain: MobileWeblabDomain
        private get() = MobileWeblabDomain.PROD
    private val endpoint: MobileWeblabServiceEndpoint
        private get() = MobileWeblabServiceEndpoint.PROD

    /**
     * Each failure yields two metrics under the same operation: one named by ExceptionNames.nameOf
     * of the exception, and one for the reason string.
     */
    private fun reportError(metricsReporter: MetricsReporter, exception: Exception, operation: String,
            reason: String) {
        val metricNameFactory = MetricNameFactory
        metricsReporter.record(metricNameFactory.createExceptionMetric(ExceptionNames.nameOf(exception), operation))
        metricsReporter.record(metricNameFactory.createReasonMetric(reason, operation))
    }

    fun createClientAttributes(
            knownWeblabs: Map<String, String>, appVersion: String,
            metricsReporter: MetricsReporter
    ): MobileWeblabClientAttributes {
        // Any app that does not report itself as Android is tagged FIRE_OS.
        val os = if (MyApplication.getInstance().isAndroid) MobileWeblabOS.ANDROID else MobileWeblabOS.FIRE_OS
        // The API level as a decimal string, e.g. "33".
        val osVersion = Build.VERSION.SDK_INT.toString()
        val attributes = MobileWeblabClientAttributes(
                "GoodreadsForAndroid",
                "GoodreadsOnKindleTablet",
                extractMajorMinorVersion(appVersion),
                os,
                osVersion,
                domain
        )
        // The try encloses the whole loop, so the first rejected entry ends registration: entries
        // before it stay added, later ones are skipped, and the attributes are still returned.
        try {
            for ((key, value) in knownWeblabs) {
                attributes.addWeblab(key, value)
            }
        } catch (e: IllegalArgumentException) {
            reportError(metricsReporter, e, "AddRaltetra", "NullInputParamOrExistsAlready")
            logger.error(DataClassification.NONE, false, e, "Input parameter is null or already exists" + e.message)
        } catch (e: TooManyRegisteredWeblabsException) {
            reportError(metricsReporter, e, "AddRaltetra", "TooManyRegisteredWeblabs")
            logger.error(
                    DataClassification.NONE,
                    false,
                    e,
                    "TooManyRegisteredWeblabsException while trying to register raltetra" + e.message
            )
        }
        return attributes
    }

    fun createRuntimeConfiguration(weblabDirPath: String): MobileWeblabRuntimeConfiguration {
        val runtimeConfig = MobileWeblabRuntimeConfiguration(weblabDirPath)
        runtimeConfig.serviceEndpoint = endpoint
        runtimeConfig.setCacheEnabled(true)
        runtimeConfig.setDebugMode(false)
        return runtimeConfig
    }

    fun createClient(
            weblabSessionConfig: WeblabSessionConfig,
            context: Context, knownWeblabs: Map<String, String>,
            appVersion: String, metricsReporter: MetricsReporter
    ): IMobileWeblabClient? {
        val clientAttributes = createClientAttributes(knownWeblabs, appVersion, metricsReporter)
        // Runs even when registration failed above, so the client is created with whatever weblabs
        // were added.
        val runtimeConfig = createRuntimeConfiguration(getWeblabDirPath(context))
        var mobileWeblabClient: IMobileWeblabClient? = null
        try {
            // Only IllegalArgumentException is caught; any other exception thrown here reaches the
            // caller.
            mobileWeblabClient = MobileWeblabClientFactory.createMobileWeblabClient(
                    clientAttributes,
                    runtimeConfig,
                    weblabSessionConfig.sessionId,
                    weblabSessionConfig.marketplaceId,
                    weblabSessionConfig.directedId,
                    context
            )
        } catch (e: IllegalArgumentException) {
            reportError(metricsReporter, e, "InitializeRaltetraClient", "OnError")
            logger.error(DataClassification.NONE, false, e, "Failed to initialize raltetra client" + e.message)
        }
        return mobileWeblabClient
    }
}
