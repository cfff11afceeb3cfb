package com.selvivo.android.oauth;

public class GoodreadsResponse<T> {
    /**
     * Single callback used for both success and error results.
     */
    public interface Listener<T> {
        /**
         * Called when a response is received.
         */
        void onResponse(T response);
    }
}
