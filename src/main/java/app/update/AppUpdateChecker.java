/*
 * Decides whether an app version check is due and, if so, runs one check at a time and reports the
 * outcome to the UI and to analytics. checkForUpdate requires a live context and a true
 * isCheckDue, then runs VersionCheckTask off the main thread. That task starts a Loader request,
 * and the request's UpdateCallback ends the check. Every callback path clears the static
 * in-progress flag. onNoUpdate, onError and a delivered onNewUpdate also record the check time and
 * force flag through saveCheckState. All of this state is static, so it is shared by every
 * instance in the process.
 */
package app.update;

import app.bundle.PreferenceStore;
import app.callback.UpdateCallback;
import app.client.Client;
import app.client.ClientFactory;
import app.client.DefaultClient;
import app.common.AppResources;
import app.loader.Loader;
import app.loader.SourceProvider;
import logging.Logger;
import app.source.UrlSource;
import app.transport.Transport;

import android.content.Context;
import android.os.AsyncTask;
import android.os.SystemClock;

import com.amazon.security.DataClassification;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.EventPage;
import com.selvivo.kindle.analytics.PageMetricBuilder;
import com.selvivo.kindle.application.MyApplication;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppUpdateChecker {
    private static final Logger LOG = new Logger("AppUpdateCheckerImpl");
    /**
     * True while a mandatory update is pending, which makes isCheckDue return true on every call.
     */
    private static AtomicBoolean forceUpdateInProgress = new AtomicBoolean();
    /**
     * -1 means the persisted values have not been loaded yet. Any other value is the
     * elapsedRealtime reading of the last finished check.
     */
    private static long lastCheckTime = -1;
    /**
     * Stops a second check from starting while one is still waiting for its callback.
     */
    private static AtomicBoolean updateInProgress = new AtomicBoolean();
    private ClientFactory clientFactory = () -> createUpdateClient();
    private WeakReference contextRef;
    private AnalyticsReporter analytics;
    private PreferenceStore preferences;

    public AppUpdateChecker(Context context, PreferenceStore store, AnalyticsReporter analyticsReporter) {
        this.preferences = store;
        this.analytics = analyticsReporter;
        this.contextRef = new WeakReference(context);
    }

    private void reportError(int errorCode) {
        LOG.log(DataClassification.NONE, false, "ERROR...." + errorCode);
        RuntimeException runtimeException = new RuntimeException("Version checker returned error:" + errorCode);
        this.analytics.logError(runtimeException, "OnError", "AppUpdateCheckerImpl");
        setUpdateInProgress(false);
        saveCheckState(false);
    }

    private void handleNewVersion(NewVersionListener listener, Map meta, boolean forceUpdate) {
        // A missing key gives null, which parseBoolean reads as false. The optional-update dialog
        // is therefore shown only when the metadata turns it on.
        if (Boolean.parseBoolean((String) meta.get("androidNewVersionUpdateEnabled"))) {
            listener.onNewVersion(AppResources.getStringInAppLocale(R.string.update_app_dialog_text1), false);
            AnalyticsReporter analyticsReporter = this.analytics;
            analyticsReporter.logEventDetailsAsync(new PageMetricBuilder(EventPage.APP_UPDATE_CHECKER).build(), "onNewUpdate", "newVersionAvailable", "none", 1);
        }
        setUpdateInProgress(false);
        saveCheckState(forceUpdate);
    }

    private void notifyForceUpdate(NewVersionListener listener) {
        listener.onNewVersion(AppResources.getStringInAppLocale(R.string.force_update_app_dialog_text), true);
        AnalyticsReporter analyticsReporter = this.analytics;
        analyticsReporter.logEventDetailsAsync(new PageMetricBuilder(EventPage.APP_UPDATE_CHECKER).build(), "onNewUpdate", "forceUpdate", "none", 1);
    }

    private static Client createUpdateClient() {
        return new DefaultClient(new Transport.Config(MyApplication.getInstance().getNetworkConfig()));
    }

    protected UpdateCallback createCallback(final WeakReference contextRef) {
        return new UpdateCallback() {
            @Override
            public void onNoUpdate(Map metaInformation) {
                DataClassification classification = DataClassification.NONE;
                AppUpdateChecker.LOG.log(classification, false, "NoUpdate....");
                AppUpdateChecker.setUpdateInProgress(false);
                AppUpdateChecker.this.saveCheckState(false);
            }

            @Override
            public void onError(int errorCode) {
                AppUpdateChecker.this.reportError(errorCode);
            }

            @Override
            public void onNewUpdate(String newVersion, boolean isMandatory, Map meta) {
                // Without a live listener the result is dropped and no check time is saved, so the
                // next checkForUpdate call checks again.
                Reference reference = contextRef;
                if (reference != null && reference.get() != null) {
                    NewVersionListener listener = (NewVersionListener) contextRef.get();
                    DataClassification classification = DataClassification.NONE;
                    AppUpdateChecker.LOG.log(classification, false, MessageFormat.format("onNewUpdate fired, newVersion: {0}, \n isMandatory: {1}, \n Meta: {2}", new Object[]{newVersion, Boolean.valueOf(isMandatory), meta}), Locale.ROOT);
                    boolean forceUpdateEnabled = Boolean.parseBoolean((String) meta.get("androidForceUpdateEnabled"));
                    // Both the server's mandatory flag and the metadata switch must be true. For
                    // example, mandatory true with the switch absent is handled as a normal
                    // update.
                    boolean forceUpdate = isMandatory && forceUpdateEnabled;
                    if (forceUpdate) {
                        AppUpdateChecker.this.notifyForceUpdate(listener);
                    } else {
                        AppUpdateChecker.this.handleNewVersion(listener, meta, forceUpdate);
                    }
                    AppUpdateChecker.setUpdateInProgress(false);
                    // Persisting true keeps isCheckDue returning true, so a forced update is
                    // requested again on every check until a later check stores false.
                    AppUpdateChecker.this.saveCheckState(forceUpdate);
                } else {
                    AppUpdateChecker.setUpdateInProgress(false);
                }
            }
        };
    }

    private class VersionCheckTask extends AsyncTask<Void, Void, Void> {
        private AnalyticsReporter analytics;
        private WeakReference contextRef;
        private Loader updater;
        private SourceProvider request;

        VersionCheckTask(AnalyticsReporter analyticsReporter, WeakReference reference) {
            // The context must also implement NewVersionListener, or the cast below throws
            // ClassCastException. If the context is already gone, updater stays null and runCheck
            // does nothing.
            Context context = (Context) reference.get();
            this.analytics = analyticsReporter;
            if (context != null) {
                this.contextRef = new WeakReference((NewVersionListener) context);
                this.updater = new Loader(context, clientFactory);
            }
            this.request = new UrlSource("https://www.app.example/api/mobile_app_version_info");
        }

        protected Void runCheck(Void... voidArr) {
            // Skips the check while an earlier one is still waiting for its callback. The flag is
            // set before load so that the callback can clear it.
            if (!updateInProgress.get() && this.updater != null) {
                LOG.log(DataClassification.NONE, false, "Checking app update....");
                setUpdateInProgress(true);
                this.updater.load(this.request, createCallback(this.contextRef));
            }
            return null;
        }

        @Override
        protected Void doInBackground(Void... voidArr) {
            return runCheck(voidArr);
        }
    }

    private boolean isCheckDue() {
        // The first call in the process loads the last check time and the force flag from
        // preferences; later calls use the static copies.
        if (lastCheckTime < 0) {
            lastCheckTime = this.preferences.getLong("lastAppUpdateCheckTime", 0L);
            forceUpdateInProgress.set(this.preferences.getBoolean("forceUpdateRequired", false));
        }
        long elapsed = SystemClock.elapsedRealtime() - lastCheckTime;
        // elapsedRealtime restarts at boot, so a time stored before a reboot can exceed now and
        // give a negative elapsed value, which counts as due. Example: a last check at 1,000,000
        // ms and now at 30,000,000 ms give 29,000,000 ms. That is past the 28,800,000 ms (8 hour)
        // limit, so a check is due.
        return forceUpdateInProgress.get() || elapsed < 0 || elapsed > 28800000;
    }

    private void saveCheckState(boolean forceUpdateRequired) {
        lastCheckTime = SystemClock.elapsedRealtime();
        forceUpdateInProgress.set(forceUpdateRequired);
        // Writes both values so they survive a process restart and are read back by isCheckDue.
        this.preferences.putLong2("lastAppUpdateCheckTime", lastCheckTime);
        this.preferences.putBoolean2("forceUpdateRequired", forceUpdateRequired);
    }

    private static void setUpdateInProgress(boolean inProgress) {
        updateInProgress.set(inProgress);
    }

    public AsyncTask checkForUpdate() {
        if (this.contextRef.get() == null || !isCheckDue()) {
            return null;
        }
        // Returns the started task, or null when the context is gone or the interval has not yet
        // passed.
        return new VersionCheckTask(this.analytics, this.contextRef).execute(new Void[0]);
    }
}
