/*
 * A unit of UI with an id, group, expiry and launch action.
 */
package com.amazon.identity.mobi.authenticator.api;

import android.content.Context;

public interface UITask {
    String getTaskId();
    UIGroup getUIGroup();
    long getExpirationTimestamp();
    String getEntryPoint();
    void launch(Context context);
}
