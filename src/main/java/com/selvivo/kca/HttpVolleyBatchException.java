/*
 * Carries a batch failure by passing the wrapped HttpVolleyException to the parent constructor and
 * keeping the batch size for callers.
 */
package com.selvivo.kca;

import com.selvivo.http.HttpVolleyException;

public class HttpVolleyBatchException extends HttpVolleyException {
    private final int batchSize;

    public HttpVolleyBatchException(HttpVolleyException originalException, int batchSize) {
        super(originalException);
        this.batchSize = batchSize;
    }

    public int getBatchSize() {
        return batchSize;
    }
}
