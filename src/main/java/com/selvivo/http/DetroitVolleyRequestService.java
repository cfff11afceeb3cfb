/*
 * Wraps another request service to inject debug delays and failures driven by an optional config,
 * then hands any request that is not failed to the wrapped service. For single requests, a path
 * matching the targeted API always fails, and otherwise each request fails with the configured
 * probability. A failure is either a thrown exception or, in fail-500 mode, a 500 response sent to
 * the request's listener instead of the real call. Batch requests either fail whole by exception,
 * or in fail-500 mode are sent for real and have some part responses swapped for the 500
 * afterward.
 */
package com.selvivo.http;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.security.DataClassification;
import com.android.volley.NetworkResponse;
import com.selvivo.android.log.Log;
import com.selvivo.kindle.application.DebugAppConfig;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Random;

/**
 * Detroit volley adapter to add functionality to the base communication over volley.
 */
public class DetroitVolleyRequestService implements VolleyRequestService {
    private static final Log LOG = new Log("GR.Http.Detroit");

    private final VolleyRequestService requestService;

    private final DebugAppConfig config;

    public static final String FAKE_ERROR_MESSAGE = "Fake Server Error";
    /**
     * Built once, with a 500 status and the fake error text as its body; the config's delay, or 0
     * with no config, is recorded as the network time.
     */
    private final NetworkResponse FAKE_RESPONSE;

    private final Random random = new Random();

    public DetroitVolleyRequestService(
        @Nullable DebugAppConfig config,
        VolleyRequestService requestService) {
        this.config = config;
        this.requestService = requestService;
        FAKE_RESPONSE = new NetworkResponse(
            HttpURLConnection.HTTP_INTERNAL_ERROR,
            FAKE_ERROR_MESSAGE.getBytes(),
            /*isCancelled=*/false,
            config != null ? config.getHttpDelay() : 0,
            null);
    }

    @Override
    public void doRequest(@NonNull SingleRequest request) throws HttpVolleyException {
        // Blocks the calling thread. If the delay is interrupted, that is logged and the request
        // still goes ahead. With no config every request passes straight through.
        if (config != null && config.getHttpDelay() > 0) {
            try {
                Thread.sleep(config.getHttpDelay());
            } catch (InterruptedException e) {
                LOG.w(DataClassification.NONE, false, e, "Delay interrupted");
            }
        }

        // Runs before the probability check; in fail-500 mode it has already delivered the fake
        // response for a targeted path, so the return below stops the real request.
        handleFailureByApi(request);
        if (config != null && config.isHttpFailFiveHundred() && isTargetedApi(request)) {
            return;
        }
        if (config != null && config.getHttpFailProbability() > 0f) {
            // nextFloat is uniform in [0, 1), so a probability of 0.25 fails about one request in
            // four, and 1.0 fails every request.
            if (random.nextFloat() < config.getHttpFailProbability()) {
                if (!config.isHttpFailFiveHundred()) {
                    throw new HttpVolleyException(
                            "Fake HTTP error",
                            request,
                            new Exception("Fake HTTP communication error"));
                } else {
                    // Delivering the fake response ends the request, so the real request below
                    // does not run.
                    request.getListener().onResponse(FAKE_RESPONSE);
                    return;
                }
            }
        }

        requestService.doRequest(request);
    }

    /**
     * True only when a config exists, its targeted API pattern is non-empty, and the pattern is
     * found somewhere in the URL's path.
     */
    private boolean isTargetedApi(@NonNull SingleRequest request) {
        String api = Uri.parse(request.getUrl()).getPath();
        return api != null
                && config != null
                && config.getTargetedApi() != null
                && !config.getTargetedApi().toString().isEmpty()
                && config.getTargetedApi().containsMatchIn(api);
    }
    private void handleFailureByApi(@NonNull SingleRequest request) throws HttpVolleyException {
        String api = Uri.parse(request.getUrl())
                .getPath();

        if (api != null
                && config != null
                && config.getTargetedApi() != null
                && !config.getTargetedApi().toString().isEmpty()
                && config.getTargetedApi().containsMatchIn(api)) {

            if (!config.isHttpFailFiveHundred()) {
                throw new HttpVolleyException(
                        "Fake HTTP error",
                        request,
                        new Exception("Fake HTTP communication error"));
            } else {
                request.getListener().onResponse(FAKE_RESPONSE);
            }
        }
    }

    @Override
    public void doBatchRequest(@NonNull BatchRequest request) throws HttpVolleyException {
        if (config != null && config.getHttpDelay() > 0) {
            try {
                Thread.sleep(config.getHttpDelay());
            } catch (InterruptedException e) {
                LOG.w(DataClassification.NONE, false, e, "Delay interrupted");
            }
        }

        // Entered when random failures or a targeted API are configured; without fail-500 mode
        // only the probability can throw here, so a targeted API alone leaves batches untouched.
        if (config != null && (config.getHttpFailProbability() > 0f || (config.getTargetedApi() != null && !config.getTargetedApi().toString().isEmpty()))) {
            if (config.isHttpFailFiveHundred()) {
                final BatchRequest batchRequest = request;
                // Copies the URL, headers, body and sub-requests into a new batch whose listener
                // rewrites the parsed part map before passing it to the original listener; the
                // original error listener is kept.
                final BatchRequest finalRequest = new BatchRequest(
                        batchRequest,
                        response -> {
                                Map<Integer, SingleRequest> requestsWithId = batchRequest.getRequestsWithId();
                                for (Map.Entry<Integer, NetworkResponse> entry : response.entrySet()) {
                                    String api = Uri.parse(requestsWithId.get(entry.getKey()).getUrl())
                                            .getPath();
                                    // Each part is tested on its own, using the sub-request stored
                                    // under the same ID to find its path: with probability 0.5 and
                                    // three parts, each part has an even chance to become the fake
                                    // 500, and a targeted path always does.
                                    if (random.nextFloat() < config.getHttpFailProbability()
                                            || (config.getTargetedApi() != null && config.getTargetedApi().containsMatchIn(api))) {
                                        entry.setValue(FAKE_RESPONSE);
                                    }
                                }
                                batchRequest.getListener().onResponse(response);
                        },
                        request.getErrorListener());
                request = finalRequest;
            } else {
                if (random.nextFloat() < config.getHttpFailProbability()) {
                    throw new HttpVolleyException(
                            "Fake HTTP error",
                            request,
                            new Exception("Fake HTTP communication error"));
                }
            }
        }

        requestService.doBatchRequest(request);
    }
}
