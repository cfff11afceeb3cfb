// Stand-in for the FastMetrics client's (Amazon, not served) record model: AppSession, Payload and Record.
package com.amazon.kindle.fastmetrics.client.model

import java.util.TimeZone

class Payload(val values: Map<String, Any>)

class Record(
    val appSession: AppSession,
    val schema: String,
    val schemaVersion: Int,
    val sampleCount: Int,
    val firstEventTimestamp: Long,
    val averageEventTimestamp: Long,
    val payload: Payload
)

class AppSession private constructor(
    val appVersion: String?,
    val deviceType: String?,
    val customerId: String?,
    val deviceSerialNumber: String?,
    val countryOfResidence: String?,
    val deviceFamily: String?,
    val osVersion: String?,
    val deviceModel: String?,
    val sequenceNumber: Long,
    val startTimestamp: Long,
    val endTimestamp: Long,
    val timeZone: TimeZone?,
    val preferredMarketplaceId: String?
) {
    class Builder {
        private var appVersion: String? = null
        private var deviceType: String? = null
        private var customerId: String? = null
        private var deviceSerialNumber: String? = null
        private var countryOfResidence: String? = null
        private var deviceFamily: String? = null
        private var osVersion: String? = null
        private var deviceModel: String? = null
        private var sequenceNumber: Long = 0
        private var startTimestamp: Long = 0
        private var endTimestamp: Long = 0
        private var timeZone: TimeZone? = null
        private var preferredMarketplaceId: String? = null

        fun withAppVersion(v: String) = apply { appVersion = v }
        fun withDeviceType(v: String) = apply { deviceType = v }
        fun withCustomerId(v: String) = apply { customerId = v }
        fun withDeviceSerialNumber(v: String) = apply { deviceSerialNumber = v }
        fun withCountryOfResidence(v: String) = apply { countryOfResidence = v }
        fun withDeviceFamily(v: String) = apply { deviceFamily = v }
        fun withOsVersion(v: String) = apply { osVersion = v }
        fun withDeviceModel(v: String) = apply { deviceModel = v }
        fun withSequenceNumber(v: Long) = apply { sequenceNumber = v }
        fun withStartTimestamp(v: Long) = apply { startTimestamp = v }
        fun withEndTimestamp(v: Long) = apply { endTimestamp = v }
        fun withTimeZone(v: TimeZone) = apply { timeZone = v }
        fun withPreferredMarketplaceId(v: String) = apply { preferredMarketplaceId = v }

        fun build() = AppSession(
            appVersion, deviceType, customerId, deviceSerialNumber, countryOfResidence, deviceFamily,
            osVersion, deviceModel, sequenceNumber, startTimestamp, endTimestamp, timeZone, preferredMarketplaceId
        )
    }
}
