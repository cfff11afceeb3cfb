/*
 * Sends each MetricsEvent to a batching metrics client as a Record tied to one app session. The
 * session and client are built by deferred blocks and read through the session and client getters
 * inside submit. submit tags the thread's network traffic before emitting and clears the tag
 * afterward. Failures are logged, not rethrown.
 */
package analytics2

import android.content.Context
import android.net.TrafficStats
import android.os.Build
import android.util.Log
import com.amazon.kindle.fastmetrics.client.FastMetricsBatchingClient
import com.amazon.kindle.fastmetrics.client.model.AppSession
import com.amazon.kindle.fastmetrics.client.model.Payload
import com.amazon.kindle.fastmetrics.client.model.Record
import util.deferred
import java.util.Date
import java.util.TimeZone

class FastMetricsReporter(
    private val context: Context,
    appVersion: String
) : MetricsReporter {

    private val session: AppSession
        get() = sessionLazy.value

    /**
     * Every access reads through clientLazy.value, so the builder in clientLazy decides when the
     * client is created.
     */
    private val client: FastMetricsBatchingClient
        get() = clientLazy.value

    private val directoryName = "metrics"
    /**
     * Most session fields are constants; only the app version, OS level, manufacturer and model,
     * default time zone and the two timestamps vary, and the timestamps are taken when this block
     * runs.
     */
    private val sessionLazy = deferred {
        AppSession.Builder()
            .withAppVersion(appVersion)
            .withDeviceType("deviceType")
            .withCustomerId("customerId")
            .withDeviceSerialNumber("dsn")
            .withCountryOfResidence("US")
            .withDeviceFamily("ThirdPartyAndroid")
            .withOsVersion("${Build.VERSION.SDK_INT}")
            .withDeviceModel("${Build.MANUFACTURER} - ${Build.MODEL}")
            .withSequenceNumber(1)
            .withStartTimestamp(System.currentTimeMillis())
            .withEndTimestamp(System.currentTimeMillis())
            .withTimeZone(TimeZone.getDefault())
            .withPreferredMarketplaceId("1")
            .build()
    }

    private val clientLazy = deferred {
        FastMetricsBatchingClient.Builder()
            .withSushiEndPoint("https://unagi-na.amazon.com/1/events/com.amazon.eel.KindleFastMetrics.Prod.Android.fm")
            .withNamespace("Kindle")
            .withDirectoryPath(context.getExternalFilesDir(directoryName)?.absolutePath ?: directoryName)
            .build()
    }

    override fun submit(schema: MetricsEvent) {
        try {
            client.let {
                // The Long thread id is cut to Int for the tag, so socket traffic from this thread
                // is counted under that tag.
                TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
                // Identifier and version come from the event, and both timestamps are read
                // separately at emit time.
                it.emitRecord(
                    Record(
                        null,
                        session,
                        null,
                        schema.identifier,
                        schema.version,
                        1L,
                        Date().time,
                        Date().time,
                        Payload(schema.payload)
                    )
                )
            }
        } catch (e: Exception) {
            Log.e(FastMetricsReporter::class.java.simpleName, "Error submitting metrics", e)
        } finally {
            // Runs even when emitRecord throws, so later traffic on this thread keeps no stale
            // tag.
            TrafficStats.clearThreadStatsTag()
        }
    }


}
