/*
 * Base for parcelable analytics events that carry a type, an optional priority and an optional
 * name, plus a random UUID id created the first time it is read. create builds a
 * ParcelableLatencyMetric from those three values.
 */
package com.selvivo.kindle.analytics

import android.os.Parcelable
import java.util.UUID

abstract class AnalyticsEvent : Parcelable {

    abstract val type: EventType

    abstract val priority: Priority?

    abstract val eventName: String?

    val id: String by lazy { UUID.randomUUID().toString() }

    enum class EventType {
        APP,
        REQUEST,
        PAGE_LOAD
    }

    enum class Priority {
        NORMAL,
        HIGH
    }

    companion object {
        @JvmStatic
        fun create(
            eventName: String?,
            priority: Priority?,
            type: EventType
        ): AnalyticsEvent {
            return ParcelableLatencyMetric(eventName, priority, type)
        }
    }
}
