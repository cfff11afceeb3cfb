/*
 * Wraps another RequestService so that each request is copied with a listener that first notifies
 * the original listener and then logs the network time. Only the copy reaches the inner service;
 * errors go straight to the original error listener.
 */
package app.network2

import logging.Logger
import com.amazon.security.DataClassification
import transport.NetworkResponse

class TimingRequestService(private val requestService: RequestService) : RequestService
{

    companion object
    {

        private val log = Logger("GR.Timing.Http")

        private fun notifySingleResponse(request: SingleRequest, response: NetworkResponse?)
        {
            request.listener.onResponse(response)
            log.log("single", DataClassification.NONE, false, "%dms", response?.networkTimeMs)
        }

        private fun notifyBatchResponse(batchRequest: BatchRequest, responses: Map<Any, Any>)
        {
            batchRequest.listener.onResponse(responses)

            // This expects at least one entry, and the first entry's time stands for the whole
            // batch.
            val response = responses.entries.iterator().next().value as NetworkResponse?

            if (response != null)
            {
                // For example, 450 ms over a batch of 4 logs 112 ms per task, since the division
                // is integer division.
                val singleMs  = response.networkTimeMs/batchRequest.batchSize
                log.log("batch", DataClassification.NONE, false, "%dms, %d tasks; %dms / task", response.networkTimeMs, batchRequest.batchSize, singleMs)
            }
        }

    }


    @Throws(RequestException::class)
    override fun executeBatch(batchRequest: BatchRequest)
    {
        val timed = BatchRequest(batchRequest, { responses -> notifyBatchResponse(batchRequest, responses) }, batchRequest.errorListener)
        requestService.executeBatch(timed)
    }

    @Throws(RequestException::class)
    override fun executeRequest(request: SingleRequest)
    {
        // The body bytes are decoded as UTF-8 because the SingleRequest constructor takes a
        // string; a null body stays null.
        val timed = SingleRequest(request.method, request.url, if (request.bodyBytes == null) null else String(request.bodyBytes!!, Charsets.UTF_8), { response -> notifySingleResponse(request, response) }, request.errorListener)
        requestService.executeRequest(timed)
    }

}
