/*
 * Holds the outcome of an operation as either a response object or an exception. Success depends
 * only on whether an exception is absent, so a null response still counts as success.
 */
package com.selvivo.android.api;

public class ResponseResult<R> {
    private final R responseObject;
    private final Exception exception;

    public ResponseResult(R responseObject) {
        this.responseObject = responseObject;
        this.exception = null;
    }

    /**
     * Rejecting null keeps isSuccess false for every instance built this way.
     */
    public ResponseResult(Exception e) {
        if (e == null) {
            throw new IllegalArgumentException("Exception must not be null");
        }
        this.responseObject = null;
        this.exception = e;
    }

    public boolean isSuccess() {
        return exception == null;
    }

    public R getResponseObject() {
        return responseObject;
    }

    public Exception getException() {
        return exception;
    }
}
