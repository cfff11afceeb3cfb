/*
 * Wraps another VolleyRequestService and injects debug faults driven by DebugAppConfig. Before
 * each request it can sleep for a set delay. It then fakes failures, either by handing a shared
 * 500 response to the listener or by throwing a COMMUNICATION-stage HttpVolleyException. A single
 * request fails when its URL path matches the targeted-API pattern or when a random draw falls
 * under the fail probability; otherwise it goes to the wrapped service. A batch is sent for real,
 * and matching or randomly chosen entries are overwritten before the caller's listener sees them.
 * With a null config, every call goes straight to the wrapped service.
 */
package com.selvivo.http

import android.net.Uri
import com.amazon.security.DataClassification
import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.selvivo.android.log.Log
import com.selvivo.kindle.application.DebugAppConfig
import java.util.Random

class DetroitVolleyRequestService(private val config: DebugAppConfig?, private val requestService: VolleyRequestService) : VolleyRequestService {

    /**
     * Shared body for every fake 500. It is built once in init because it depends on the config's
     * delay.
     */
    private val FAKE_RESPONSE: NetworkResponse

    private val random = Random()

    init {
        val data = FAKE_ERROR_MESSAGE.toByteArray()
        // Status 500 with the fake message as body, not-modified false, and the configured delay
        // reported as network time (0 without a config).
        FAKE_RESPONSE = NetworkResponse(500, data, false, config?.getHttpDelay() ?: 0L, null)
    }

    @Throws(HttpVolleyException::class)
    override fun doRequest(request: SingleRequest) {
        if (config != null && config.getHttpDelay() > 0) {
            try {
                Thread.sleep(config.getHttpDelay())
            } catch (e: InterruptedException) {
                LOG.w(DataClassification.NONE, false, e, "Delay interrupted")
            }

        }
        // This runs before the random check. A targeted match either throws here or has already
        // delivered the fake 500, and in that case the next check returns so the real request is
        // never sent.
        handleFailureByApi(request)
        if (config != null && config.isHttpFailFiveHundred() && isTargetedApi(request)) {
            return
        }
        if (config != null && config.getHttpFailProbability() > 0) {
            // nextFloat is uniform in [0,1), so a probability of 0.2 fails roughly one request in
            // five, and 1.0 fails every request.
            if (random.nextFloat() < config.getHttpFailProbability()) {
                if (config.isHttpFailFiveHundred()) {
                    // The fake 500 is delivered to the listener and the real request is skipped.
                    request.listener.onResponse(FAKE_RESPONSE)
                    return
                } else {
                    throw HttpVolleyException("Fake HTTP error", request, Exception("Fake HTTP communication error"))
                }
            }
        }
        requestService.doRequest(request)
    }

    private fun isTargetedApi(request: SingleRequest): Boolean {
        val path = Uri.parse(request.getUrl()).getPath()
        val api = config?.getTargetedApi()
        // Empty pattern text counts as no target, since an empty pattern would match every path.
        return path != null && api != null && api.toString().length != 0 && api.containsMatchIn(path)
    }

    @Throws(HttpVolleyException::class)
    private fun handleFailureByApi(request: SingleRequest) {
        val url = request.getUrl()
        val parse = Uri.parse(url)
        val path = parse.getPath()

        if (path == null ||
                config?.getTargetedApi() == null ||
                config.getTargetedApi().toString().length == 0 ||
                !config.getTargetedApi().containsMatchIn(path)) {
            return
        }

        if (config.isHttpFailFiveHundred()) {
            request.listener.onResponse(FAKE_RESPONSE)
        } else {
            throw HttpVolleyException("Fake HTTP error", request, Exception("Fake HTTP communication error"))
        }
    }

    @Throws(HttpVolleyException::class)
    override fun doBatchRequest(batchRequest: BatchRequest) {
        if (config != null && config.getHttpDelay() > 0) {
            try {
                Thread.sleep(config.getHttpDelay())
            } catch (e: InterruptedException) {
                LOG.w(DataClassification.NONE, false, e, "Delay interrupted")
            }

        }
        // The listener is wrapped only when a probability or a non-empty target is set; delay-only
        // configs pass straight through.
        if (config != null && (config.getHttpFailProbability() > 0 || (config.getTargetedApi() != null && config.getTargetedApi().toString().length > 0))) {
            val original = batchRequest
            // Swaps randomly chosen or API-matched responses for the fake server error
            val newListener = Response.Listener<MutableMap<Int, NetworkResponse>> { responses ->
                val requestsWithId = original.getRequestsWithId()
                if (responses != null) {
                    for ((key, _) in responses) {
                        val request = requestsWithId[key]
                        val url = request?.url
                        val uri = Uri.parse(url)
                        val path = uri.path
                        // Each entry gets its own draw, so with probability 0.5 a four-entry batch
                        // loses about two real responses. A targeted-path match replaces the entry
                        // whatever the draw.
                        if (random.nextFloat() < config.getHttpFailProbability() ||
                                path != null && config.getTargetedApi()?.containsMatchIn(path) == true) {
                            responses[key] = FAKE_RESPONSE
                        }
                    }
                }
                original.listener.onResponse(responses)
            }
            if (config.isHttpFailFiveHundred()) {
                requestService.doBatchRequest(BatchRequest(original, newListener, original.getErrorListener()))
            } else {
                // In throw mode, one draw decides for the whole batch. The wrapping listener is
                // not used in this branch, so targeted paths are not faked here.
                if (random.nextFloat() < config.getHttpFailProbability()) {
                    throw HttpVolleyException("Fake HTTP error", batchRequest, Exception("Fake HTTP communication error"))
                }
                requestService.doBatchRequest(batchRequest)
            }
        } else {
            requestService.doBatchRequest(batchRequest)
        }
    }

    companion object {
        const val FAKE_ERROR_MESSAGE = "Fake Server Error"
        private val LOG = Log("GR.Http.Detroit")
    }
}
