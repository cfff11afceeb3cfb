// Stand-in for the FastMetrics client's (Amazon, not served) FastMetricsBatchingClient: takes records and drops them (no service to send to); the last ones are kept for inspection.
package com.amazon.kindle.fastmetrics.client

import com.amazon.kindle.fastmetrics.client.model.Record
import java.util.ArrayDeque

class FastMetricsBatchingClient private constructor(
    val endpoint: String?,
    val namespace: String?,
    val directoryPath: String?
) {
    private val recent = ArrayDeque<Record>()

    fun emitRecord(record: Record) {
        synchronized(recent) {
            recent.addLast(record)
            while (recent.size > KEEP) recent.removeFirst()
        }
    }

    fun recentRecords(): List<Record> = synchronized(recent) { recent.toList() }

    class Builder {
        private var endpoint: String? = null
        private var namespace: String? = null
        private var directoryPath: String? = null

        fun withSushiEndPoint(v: String) = apply { endpoint = v }
        fun withNamespace(v: String) = apply { namespace = v }
        fun withDirectoryPath(v: String) = apply { directoryPath = v }
        fun build() = FastMetricsBatchingClient(endpoint, namespace, directoryPath)
    }

    private companion object {
        const val KEEP = 100
    }
}
