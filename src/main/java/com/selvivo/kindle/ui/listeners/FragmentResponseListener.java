package com.selvivo.kindle.ui.listeners;

/**
 * Propagates a response to a fragment.
 */
public interface FragmentResponseListener<T> {
    /**
     * Called with the response.
     * @param contactResult - the response
     */
    void onResponse(T contactResult);
}
