/*
 * Sends single and batch requests down the same path, adding each to the injected IRequestQueue
 * and dropping the request that add returns.
 */
package com.selvivo.http;

import androidx.annotation.NonNull;

public class VolleyRequestServiceImpl implements VolleyRequestService {
    private IRequestQueue requestQueue;

    public VolleyRequestServiceImpl(IRequestQueue requestQueue) {
        this.requestQueue = requestQueue;
    }

    @Override
    public void doRequest(@NonNull final SingleRequest request) throws HttpVolleyException {
        // Adding is asynchronous, so results arrive later through the request's own listeners.
        requestQueue.add(request);
    }

    @Override
    public void doBatchRequest(@NonNull final BatchRequest request) throws HttpVolleyException {
        requestQueue.add(request);
    }
}
