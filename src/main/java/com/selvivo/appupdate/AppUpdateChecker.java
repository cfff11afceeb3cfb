package com.selvivo.appupdate;

import android.os.AsyncTask;

/**
 * Interface to check for app updates.
 */
public interface AppUpdateChecker {
    AsyncTask<Void, Void, Void> checkForUpdates();
}
