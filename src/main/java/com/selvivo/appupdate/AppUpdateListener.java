package com.selvivo.appupdate;

/**
 * Interface to inform the UI implementation the outcome of the app update check.
 */
public interface AppUpdateListener {
    void onNewVersion(String message, boolean isForceUpdate);
}
