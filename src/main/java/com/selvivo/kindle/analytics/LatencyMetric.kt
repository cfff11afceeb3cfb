/*
 * Immutable AutoValue record of a latency measurement: metric name, optional priority and kind,
 * plus a per-instance id.
 */
package com.selvivo.kindle.analytics

import android.os.Parcelable
import com.google.auto.value.AutoValue
import java.util.UUID

@AutoValue
abstract class LatencyMetric : Parcelable {
    abstract fun metric(): String
    abstract fun priority(): PriorityState?
    abstract fun type(): Type
    /**
     * Random on first read, then fixed for that instance; not abstract, so AutoValue's equals and
     * hashCode ignore it.
     */
    val uuid: String by lazy { UUID.randomUUID().toString() }

    enum class Type {
        APP, REQUEST, PAGE_LOAD
    }

    enum class PriorityState {
        NORMAL, HIGH
    }

    companion object {
        @JvmStatic
        fun create(metric: String?, priority: PriorityState?, type: Type): LatencyMetric {
            return AutoValue_LatencyMetric(metric, priority, type)
        }
    }
}
