/*
 * Contract for sending single or batched requests, each of which may throw HttpVolleyException.
 */
package com.selvivo.http;

import androidx.annotation.NonNull;

public interface VolleyRequestService {
    void doRequest(@NonNull SingleRequest request) throws HttpVolleyException;

    void doBatchRequest(@NonNull BatchRequest request) throws HttpVolleyException;
}
