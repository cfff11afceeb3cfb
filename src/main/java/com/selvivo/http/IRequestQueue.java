/*
 * Abstracts the request queue calls used here and adds a way to switch the authenticated user, so
 * wrappers can stand in for a queue.
 */
package com.selvivo.http;

import androidx.annotation.VisibleForTesting;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

public interface IRequestQueue {
    void updateAuthenticatedUser(String accountKey);

    <T> Request<T> add(Request<T> request);

    <T> void addRequestFinishedListener(RequestQueue.RequestFinishedListener<T> listener);

    @VisibleForTesting
    void clearCache();
}
