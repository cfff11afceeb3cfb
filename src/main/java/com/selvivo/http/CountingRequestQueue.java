/*
 * Wraps another request queue, forwarding each call to it while counting requests added but not
 * yet finished, so callers can ask whether any are in flight. The count rises in add and falls in
 * a finished listener registered on the wrapped queue.
 */
package com.selvivo.http;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A wrapper of an instance of {@link IRequestQueue} that keeps track of the number of in-flight
 * requests.
 */
public class CountingRequestQueue implements IRequestQueue {

    IRequestQueue requestQueue;
    private AtomicInteger currentRequestsCount;

    public CountingRequestQueue(IRequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        this.currentRequestsCount = new AtomicInteger(0);

        // Registered once here, so each finished request reported by the wrapped queue lowers the
        // count that add raised.
        this.addRequestFinishedListener(new RequestQueue.RequestFinishedListener() {
            @Override
            public void onRequestFinished(Request request) {
                currentRequestsCount.decrementAndGet();
            }
        });
    }

    public IRequestQueue getRequestQueue() {
        return requestQueue;
    }

    @Override
    public void updateAuthenticatedUser(String accountKey) {
        getRequestQueue().updateAuthenticatedUser(accountKey);
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        // Counted before handing on, so the count is already positive when the wrapped queue
        // starts the request.
        currentRequestsCount.incrementAndGet();
        return requestQueue.add(request);
    }

    @Override
    public <T> void addRequestFinishedListener(RequestQueue.RequestFinishedListener<T> listener) {
        requestQueue.addRequestFinishedListener(listener);
    }

    @Override
    public void clearCache() {
        requestQueue.clearCache();
    }

    public boolean hasCurrentRequests() {
        return currentRequestsCount.get() > 0;
    }
}
