package com.a9.mobile.api.aitl;

/**
 * A general response listener
 */
public interface AskAmazonResponseListener<T> {
    /**
     * Called on success with the JSON parsed POJO response object
     * @param response parsed POJO of type T
     */
    void onSuccess(T response);

    /**
     * Called on error with the exception that caused it
     * @param e exception
     */
    void onError(Exception e);
}
