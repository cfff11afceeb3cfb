/*
 * Turns each MetricsSchema into a single-sample record and hands it to a batching metrics client,
 * tagging the thread's network traffic meanwhile. The session and client are built lazily on the
 * first record call and then reused, so the session's timestamps are fixed at that first use.
 * Errors are logged and swallowed, and the traffic tag is always cleared.
 */
package com.amazon.goodreads.metrics

import android.content.Context
import android.net.TrafficStats
import android.os.Build
import android.util.Log
import com.amazon.kindle.fastmetrics.client.FastMetricsBatchingClient
import com.amazon.kindle.fastmetrics.client.model.AppSession
import java.util.Date
import java.util.TimeZone

class FastMetricsMetricsReporter(private val context: Context, appVersion: String) : MetricsReporter {
    private val DIRECTORY = "metrics"

    private val appSession by lazy {
        AppSession
            .Builder()
                // Device and customer fields are fixed placeholder values
                .withAppVersion(appVersion)
                .withDeviceType("deviceType")
                .withCustomerId("customerId")
                .withDeviceSerialNumber("dsn")
                .withCountryOfResidence("US")
                .withDeviceFamily("ThirdPartyAndroid")
                .withOsVersion(Build.VERSION.SDK_INT.toString())
                .withDeviceModel("${Build.MANUFACTURER} - ${Build.MODEL}")
                .withSequenceNumber(1)
                .withStartTimestamp(System.currentTimeMillis())
                .withEndTimestamp(System.currentTimeMillis())
                .withTimeZone(TimeZone.getDefault())
                .withPreferredMarketplaceId("1")
            .build()
    }

    private val batchingClient by lazy {
        // Batches are stored under the app's external files directory "metrics"; when that call
        // returns null because the directory is unavailable, the bare relative path "metrics" is
        // used instead.
        FastMetricsBatchingClient.Builder()
            .withSushiEndPoint("https://events.example/1/events/metrics.fm")
            .withNamespace("Kindle")
        .withDirectoryPath(context.getExternalFilesDir(DIRECTORY)?.absolutePath ?: DIRECTORY)
            .build()
    }

    override fun record(schema: MetricsSchema) {
        try {
            // Reading the lazy client inside try means a failure while building it is logged like
            // a send failure; a lazy initializer that throws is not cached, so the next call tries
            // again.
            val client = batchingClient
            // The thread id is truncated to Int for the tag; the finally block clears it so it
            // does not stick to later work on this thread.
            TrafficStats.setThreadStatsTag(Thread.currentThread().id.toInt())
            client.emitRecord(
                com.amazon.kindle.fastmetrics.client.model.Record(
                    appSession = appSession,
                    schema = schema.identifier,
                    schemaVersion = schema.version,
                    sampleCount = 1,
                    firstEventTimestamp = Date().time,
                    averageEventTimestamp = Date().time,
                    payload = com.amazon.kindle.fastmetrics.client.model.Payload(
                        schema.payload
                    )
                )
            )
        } catch (e: Exception) {
            Log.e(FastMetricsMetricsReporter::class.java.simpleName, "Error submitting metrics", e)
        }finally {
            TrafficStats.clearThreadStatsTag()
        }
    }
}
