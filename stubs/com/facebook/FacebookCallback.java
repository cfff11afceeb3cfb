// Stand-in for the Facebook Android SDK's (not served) FacebookCallback.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
