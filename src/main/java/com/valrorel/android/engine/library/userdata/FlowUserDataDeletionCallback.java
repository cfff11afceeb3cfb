/*
 * Reports whether a user data deletion request succeeded or failed.
 */
package com.valrorel.android.engine.library.userdata;

public interface FlowUserDataDeletionCallback {
    void onSuccess();
    void onError();
}
