// Stand-in for the Login with Amazon SDK's (not served) result listener.
package com.amazon.identity.auth.device.api;

public interface Listener<T, U> {
    void onSuccess(T result);

    void onError(U error);
}
