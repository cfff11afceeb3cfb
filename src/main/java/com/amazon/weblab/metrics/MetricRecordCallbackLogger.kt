package com.amazon.weblab.metrics

import com.amazon.minerva.client.thirdparty.api.MetricEvent
import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordCallback
import com.amazon.minerva.client.thirdparty.api.callback.MetricRecordStatus
import com.amazon.weblab.Logger

/**
 * A simple wrapper around our Logger to print any errors encountered while emitting to Minerva
 *
 */
class MetricRecordCallbackLogger(val logger: Logger) : MetricRecordCallback {

    companion object {
        /**
         * The class literal always has a simple name here, so the non-null assertion cannot throw.
         */
        private val TAG = MetricRecordCallbackLogger::class.simpleName!!
    }


    /**
     * Logs out the error metric information
     */
    override fun onError(status: MetricRecordStatus?, metricEvent: MetricEvent?) {
        // Both arguments are nullable, so the event goes through a safe call and prints "null"
        // when absent; status is printed as is.
        logger.error(TAG, "Failed to send metric: status: $status, ${metricEvent?.h()}")
    }

}
