/*
 * Abstraction over a Volley request queue: adding requests, finish listeners, clearing the test
 * cache and switching the authenticated user.
 */
package com.selvivo.http

import androidx.annotation.VisibleForTesting
import com.android.volley.Request
import com.android.volley.RequestQueue

interface IRequestQueue {
    fun <T> add(request: Request<T>?): Request<T>?
    @VisibleForTesting
    fun clearCache()
    fun <T> addRequestFinishedListener(listener: RequestQueue.RequestFinishedListener<T>?)
    fun updateAuthenticatedUser(directedID: String?)
}
