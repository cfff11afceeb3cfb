/*
 * Wraps an IRequestQueue and counts requests that are in flight: add raises the count, and a
 * finished listener registered at construction lowers it. hasCurrentRequests reports whether the
 * count is above zero.
 */
package com.selvivo.http

import com.android.volley.Request
import com.android.volley.RequestQueue

import java.util.concurrent.atomic.AtomicInteger

class CountingRequestQueue
(var requestQueue: IRequestQueue) : IRequestQueue {
    // AtomicInteger keeps increments from add and decrements from the finish callback consistent
    // across threads.
    private val currentRequestsCount = AtomicInteger(0)
    fun hasCurrentRequests(): Boolean {
        return currentRequestsCount.get() > 0
    }

    override fun <T> add(request: Request<T>?): Request<T>? {
        currentRequestsCount.incrementAndGet()
        return requestQueue.add(request)
    }

    override fun <T> addRequestFinishedListener(listener: RequestQueue.RequestFinishedListener<T>?) {
        requestQueue.addRequestFinishedListener(listener)
    }

    override fun clearCache() {
        requestQueue.clearCache()
    }

    override fun updateAuthenticatedUser(directedID: String?) {
        requestQueue.updateAuthenticatedUser(directedID)
    }

    // Registered once during construction, before any add can happen, so every request that
    // finishes lowers the count by exactly one.
    init {
        addRequestFinishedListener(object : RequestQueue.RequestFinishedListener<Any?> {
            override fun onRequestFinished(request: Request<Any?>) {
                currentRequestsCount.decrementAndGet()
            }
        })
    }
}
