/*
 * Adapts a Volley RequestQueue built on the given AuthenticatedHttpStack to IRequestQueue. User
 * changes go to that stack, so later connections from the same queue use the new identity.
 */
package com.selvivo.http

import android.content.Context
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

class RequestQueueWrapper(context: Context?, var httpStack: AuthenticatedHttpStack) : IRequestQueue {
    var requestQueue: RequestQueue = Volley.newRequestQueue(context, httpStack)

    override fun <T> add(request: Request<T>?): Request<T>? {
        return requestQueue.add(request)
    }

    override fun <T> addRequestFinishedListener(listener: RequestQueue.RequestFinishedListener<T>?) {
        return requestQueue.addRequestFinishedListener(listener)
    }

    override fun clearCache() {
        // Empties the queue's response cache.
        requestQueue.cache.clear()
    }

    override fun updateAuthenticatedUser(directedID: String?) {
        return httpStack.updateAuthenticatedUser(directedID)
    }
}
