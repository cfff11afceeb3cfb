/*
 * Decorates another VolleyRequestService so each successful response also logs its network time at
 * verbose level. Each call builds a copy of the incoming request with a wrapped success listener
 * and hands only that copy to the delegate. Error listeners are reused unchanged, so failures are
 * not timed.
 */
package com.selvivo.http;

import androidx.annotation.NonNull;

import com.amazon.security.DataClassification;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.selvivo.android.log.Log;

import java.util.Map;

public class TimingVolleyRequestService implements VolleyRequestService {
    private static final Log LOG = new Log("GR.Timing.Http");
    private final VolleyRequestService requestService;

    public TimingVolleyRequestService(VolleyRequestService requestService) {
        this.requestService = requestService;
    }

    @Override
    public void doRequest(@NonNull final SingleRequest request) throws HttpVolleyException {
        // The copy keeps the method, URL and body; the body bytes become a String through the
        // platform default charset.
        final SingleRequest timingRequest = new SingleRequest(
                request.getMethod(),
                request.getUrl(),
                request.getBody() == null ? null : new String(request.getBody()),
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(final NetworkResponse response) {
                        // The caller's listener runs first, so logging happens only after it
                        // returns normally.
                        request.getListener().onResponse(response);
                        LOG.v("single", DataClassification.NONE, false, "%dms",
                                response.networkTimeMs);
                    }
                },
                request.getErrorListener()
        );
        // The original request is never queued; only the timing copy is.
        requestService.doRequest(timingRequest);
    }

    @Override
    public void doBatchRequest(@NonNull final BatchRequest batchRequest) throws HttpVolleyException {
        final BatchRequest timingRequest = new BatchRequest(
                batchRequest,
                new Response.Listener<Map<Integer, NetworkResponse>>() {
                    @Override
                    public void onResponse(Map<Integer, NetworkResponse> response) {
                        batchRequest.getListener().onResponse(response);
                        // Only the first entry's networkTimeMs is read and taken as the time for
                        // the whole batch.
                        NetworkResponse data = response.entrySet().iterator().next().getValue();
                        // The per-task figure uses integer division, so 1000 ms over 3 tasks logs
                        // 333 ms per task.
                        LOG.v("batch", DataClassification.NONE, false, "%dms, %d tasks; %dms / task",
                                data.networkTimeMs, batchRequest.getBatchSize(), data.networkTimeMs / batchRequest.getBatchSize());
                    }
                },
                batchRequest.getErrorListener()
        );
        requestService.doBatchRequest(timingRequest);
    }
}
