package app.network2

/**
 * Runs requests by queuing them and returning at once, so results arrive only through each
 * request's listeners.
 */
class RequestQueueService(private val requestQueue: RequestQueue) : RequestService
{

    override fun executeBatch(batchRequest: BatchRequest)
    {
        requestQueue.add(batchRequest)
    }

    override fun executeRequest(request: SingleRequest)
    {
        requestQueue.add(request)
    }

}
