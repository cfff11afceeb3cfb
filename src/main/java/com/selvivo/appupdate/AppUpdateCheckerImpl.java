/*
 * Decides whether an app version check is due and, if so, runs it on an AsyncTask that asks
 * PrinceOfVersions to load the version config from a URL and parse it against the installed
 * version name. A check is due when a forced update is still pending or when the time since the
 * last recorded check is over eight hours; the last check time and force flag live in static
 * fields and are persisted to preferences. The library callbacks notify the context as an
 * AppUpdateListener, report analytics, clear the shared in-progress flag and record the new check
 * time and force flag.
 */
package com.selvivo.appupdate;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import co.infinum.princeofversions.LoaderFactory;
import co.infinum.princeofversions.PrinceOfVersions;
import co.infinum.princeofversions.callbacks.UpdaterCallback;
import co.infinum.princeofversions.common.VersionContext;
import co.infinum.princeofversions.helpers.parsers.JsonVersionConfigParser;
import co.infinum.princeofversions.helpers.parsers.ParserFactory;
import co.infinum.princeofversions.helpers.parsers.VersionConfigParser;
import co.infinum.princeofversions.loaders.factories.NetworkLoaderFactory;

import com.amazon.security.DataClassification;
import com.selvivo.R;
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsEventPage;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.util.ResUtils;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * App Update checker which performs app version checks by creating an async task.
 */
public class AppUpdateCheckerImpl implements AppUpdateChecker{
    private static final Log LOG = new Log(AppUpdateCheckerImpl.class.getSimpleName());

    private static final String APP_VERSION_INFO_URL = "https://updates.example/api/mobile_app_version_info";
    private static final String META_KEY_FORCE_UPDATE_ENABLED = "androidForceUpdateEnabled";
    private static final String META_KEY_NEW_VERSION_UPDATE_ENABLED = "androidNewVersionUpdateEnabled";

    /**
     * Static, so one flag is shared by every checker instance; it is set just before the library
     * call and cleared in each callback branch, and doInBackground skips the check while it is
     * true.
     */
    private static AtomicBoolean isTaskExecutionInProgress = new AtomicBoolean();
    private static AtomicBoolean isForceUpdate = new AtomicBoolean();
    /**
     * -1 means not yet loaded; shouldCheckAppUpdate reads it and the force flag from preferences
     * on its first call, and later calls use the cached values.
     */
    private static long lastAppUpdateTime = -1;

    /**
     * 1000 * 60 * 60 * 8 = 28,800,000 ms, which fits in an int.
     */
    private static final int APP_UPDATE_CHECK_DURATION = 1000 * 60 * 60 * 8; // 8hrs

    private WeakReference<Context> activityContext;
    private PreferenceManager preferenceManager;
    private AnalyticsReporter analyticsReporter;

    /**
     * Each parser is given the version name the application reports for the running build.
     */
    private ParserFactory parserFactory = new ParserFactory() {
        @Override
        public VersionConfigParser newInstance() {
            final VersionContext.Version version = new VersionContext.Version(MyApplication.getInstance().getVersionName());
            return new JsonVersionConfigParser(version);
        }
    };

    public AppUpdateCheckerImpl(final Context context,
                                final PreferenceManager preferenceManager,
                                final AnalyticsReporter analyticsReporter) {
        this.preferenceManager = preferenceManager;
        this.analyticsReporter = analyticsReporter;
        // Held weakly; once the context is collected, checkForUpdates returns null instead of
        // starting a task.
        activityContext = new WeakReference<>(context);
    }

    /**
     * Checks for app update asynchronously.
     */
    @Override
    public AsyncTask<Void, Void, Void> checkForUpdates() {
        // Callers get null both when the context is gone and when no check is due.
        if (activityContext.get() == null ||  !shouldCheckAppUpdate()) {
            return null;
        }

        return new UpdateChecker(analyticsReporter,activityContext).execute();
    }

    /**
     * Updates task progress flag
     * @param isInProgress true or false
     */
    private static void updateTaskProgress(final boolean isInProgress) {
        isTaskExecutionInProgress.set(isInProgress);
    }

    /**
     * This method checks whether it requires to check app update or not.
     * It caches the last update check time and whether update was mandatory in shared preferences.
     *
     * @return true if there is a need of update check or else false
     */
    private boolean shouldCheckAppUpdate() {
        if (lastAppUpdateTime < 0) {
            // With nothing stored, the time defaults to 0, so unless the device has been up for
            // under eight hours the first check is due.
            lastAppUpdateTime = preferenceManager.getLong("lastAppUpdateCheckTime", 0);
            isForceUpdate.set(preferenceManager.getBoolean("forceUpdateRequired", false));
        }

        //If force update then always perform the update check or if the time since last check has exceeded the allotted time.
        long elapsed = SystemClock.elapsedRealtime() - lastAppUpdateTime;
        // Example: last check at 10,000,000 and now 20,000,000 gives elapsed 10,000,000, below
        // 28,800,000, so it returns false unless the force flag is set.
        return ( isForceUpdate.get() || elapsed < 0 || elapsed > APP_UPDATE_CHECK_DURATION);
    }

    /**
     * updates app update preferences
     * @param forceUpdate - true if foceupdate required else false
     */
    private void updateAppUpdatePreferences(final boolean forceUpdate) {
        // The stored time is elapsedRealtime, which restarts at boot, so after a reboot the
        // difference can be negative, which shouldCheckAppUpdate treats as due.
        lastAppUpdateTime = SystemClock.elapsedRealtime();
        isForceUpdate.set(forceUpdate);
        // Persisted so the next process start, where the static fields are reset, restores them in
        // shouldCheckAppUpdate.
        preferenceManager.setLong("lastAppUpdateCheckTime", lastAppUpdateTime);
        preferenceManager.setBoolean("forceUpdateRequired", forceUpdate);

    }

    /**
     * An inner class, so it uses the outer instance's parser factory, preferences and
     * updateAppUpdatePreferences.
     */
    private class UpdateChecker extends AsyncTask<Void, Void, Void> {

        private PrinceOfVersions versionUpdater;
        private LoaderFactory loaderFactory;
        private WeakReference<AppUpdateListener> appUpdateListener;

        private AnalyticsReporter analyticsReporter;

        UpdateChecker( AnalyticsReporter analyticsReporter,WeakReference<Context> context) {
            Context activityContext = context.get();
            this.analyticsReporter = analyticsReporter;
            if (activityContext != null) {
                // The context is cast to AppUpdateListener, so the context given to the outer
                // constructor must implement that interface.
                this.appUpdateListener = new WeakReference<AppUpdateListener>((AppUpdateListener)activityContext);
                this.versionUpdater = new PrinceOfVersions(activityContext, parserFactory);
            }
            // A URL stored under this preference key takes precedence over the built-in default.
            this.loaderFactory = new NetworkLoaderFactory(preferenceManager.getString("APP_VERSION_INFO_URL", APP_VERSION_INFO_URL));
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // versionUpdater is null when the context was already gone at construction, in which
            // case nothing runs.
            if(!isTaskExecutionInProgress.get() && versionUpdater != null) {
                LOG.d(DataClassification.NONE, false, "Checking app update....");
                updateTaskProgress(true);
                versionUpdater.checkForUpdates(loaderFactory, new UpdaterCallback() {
                    @Override
                    public void onNewUpdate(String newVersion, boolean isMandatory, Map<String, String> meta) {
                        // With no live listener, only the progress flag is cleared and the
                        // preferences are left unchanged.
                        if (appUpdateListener != null && appUpdateListener.get() != null) {
                            final AppUpdateListener listener = appUpdateListener.get();
                            LOG.d(DataClassification.NONE, false, MessageFormat.format("onNewUpdate fired, newVersion: {0}, \n isMandatory: {1}, \n Meta: {2}", newVersion, isMandatory, meta), Locale.ROOT);
                            // Boolean.valueOf gives false for a missing key or any value other
                            // than "true" ignoring case.
                            boolean isAndroidForceUpdateEnabled = Boolean.valueOf(meta.get(META_KEY_FORCE_UPDATE_ENABLED));

                            // Forced only when the library marks the update mandatory and the meta
                            // flag is on; mandatory with the flag absent falls through to the
                            // new-version branch.
                            boolean isForcedUpdate = isMandatory && isAndroidForceUpdateEnabled;
                            if (isForcedUpdate) {
                                listener.onNewVersion(ResUtils.getStringByResId(R.string.app_update_mandatory_message), true);
                                analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsEventPage.APP_UPDATE_CHECKER).build(), "onNewUpdate", "forceUpdate", "none", 1);
                            } else if (Boolean.valueOf(meta.get(META_KEY_NEW_VERSION_UPDATE_ENABLED))) {
                                // Shown only when the new-version meta flag is "true"; otherwise
                                // the listener is not called, but the check time is still recorded
                                // below.
                                listener.onNewVersion(ResUtils.getStringByResId(R.string.app_update_new_version_available_message), false);
                                analyticsReporter.reportEvent(new PageMetricBuilder(AnalyticsEventPage.APP_UPDATE_CHECKER).build(), "onNewUpdate", "newVersionAvailable", "none", 1);
                            }
                            updateTaskProgress(false);
                            // Storing true makes every later shouldCheckAppUpdate call return true
                            // until a check stores false.
                            updateAppUpdatePreferences(isForcedUpdate);
                        } else {
                            updateTaskProgress(false);
                        }
                    }

                    @Override
                    public void onNoUpdate(Map<String, String> meta) {
                        LOG.d(DataClassification.NONE, false, "NoUpdate....");
                        updateTaskProgress(false);
                        // Clears any pending force flag and restarts the eight-hour wait.
                        updateAppUpdatePreferences(false);
                    }

                    @Override
                    public void onError(int code) {
                        LOG.d(DataClassification.NONE, false, "ERROR...." + code);
                        final RuntimeException exception = new RuntimeException("Version checker returned error:" + code);
                        analyticsReporter.reportException(exception, AppUpdateCheckerImpl.class.getSimpleName(), "OnError");
                        updateTaskProgress(false);
                        // An error records the check time too, so no retry happens until the
                        // period passes, and any pending force flag is cleared.
                        updateAppUpdatePreferences(false);
                    }
                });

            }
            // The task result is unused; outcomes arrive only through the callbacks.
            return null;
        }
    }

}
