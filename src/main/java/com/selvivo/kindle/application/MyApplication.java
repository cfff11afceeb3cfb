/*
 * Sets up the process-wide application object. In onCreate it installs itself as the default
 * uncaught-exception handler, reads version and device data, builds the dependency-injection
 * component and injects its own fields. It then starts platform setup, crash detection, activity
 * counting, cold-start tracking, background analytics, the Room database and optional endpoint
 * overrides. Most getters return what onCreate cached, so they give null or false before onCreate
 * runs. The same component supplies the WorkManager worker factory. Static helpers clear app data,
 * restart the app, or release the thread pool and databases before killing the process.
 */
package com.selvivo.kindle.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

import androidx.multidex.MultiDex;
import androidx.work.Configuration;

import com.amazon.device.crashmanager.CrashDetectionHelper;
import com.amazon.ebook.util.thread.ThreadPool;
import com.amazon.identity.auth.device.api.DeviceDataStore;
import com.amazon.identity.auth.device.api.DeviceDataStoreException;
import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.amazon.kindle.discovery.data.GrokCacheManager;
import com.amazon.security.DataClassification;
import com.amazonaws.logging.LogFactory;
import com.bugsnag.android.Bugsnag;
import com.selvivo.R;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.analytics.ColdStartApplicationTracker;
import com.selvivo.kindle.analytics.ColdStartTracker;
import com.selvivo.kindle.analytics.ColdStartTracker2;
import com.selvivo.kindle.roomdata.database.AndroidRoomDatabase;

import account.AnalyticsBootstrap;
import com.selvivo.kindle.application.AppConfig;

import com.selvivo.android.database.AndroidGrokDatabase;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.debug.log.ClassifiedDataLogger;
import com.selvivo.kindle.dagger.component.DaggerGoodreadsAppComponent;
import com.selvivo.kindle.dagger.component.GoodreadsAppComponent;
import com.selvivo.kindle.dagger.modules.AppModule;
import com.selvivo.kindle.workmanager.MyWorkerFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import logging.DefaultLogHandler;
import logging.Logger;

import session.SessionState;

import org.joda.time.ReadableInstant;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler, Configuration.Provider {
    private static final Logger logger = new Logger("GR.App");
    /**
     * Starts false and is set true only by markReady; nothing here resets it.
     */
    protected boolean ready = false;

    /**
     * Holds the handler that was installed before onCreate replaced it; uncaughtException forwards
     * each crash to it after reporting.
     */
    private Thread.UncaughtExceptionHandler defaultExceptionHandler;
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static MyApplication instance;

    private String osVersion;
    private String manufacturer;
    private String model;
    private String versionName;
    private String versionCodeText;

    private boolean debuggable;
    private boolean mocksEnabled;
    private boolean featureEnabled;

    private SessionState session;
    IAppConfig appConfig;
    ExecutorService analyticsExecutorService;
    ExecutorService adsExecutorService;
    PreferenceManager preferenceManager;
    AnalyticsReporter analyticsReporter;

    /**
     * Shared Room database, assigned in onCreate and null until then.
     */
    public static AndroidRoomDatabase database = null;
    MAPAccountManager mapAccountManager;
    /**
     * Kept only in memory, so it is null again after every process start.
     */
    private ReadableInstant lastAdDismissedTime;
    /**
     * This is responsible to store AppComponent
     */
    protected GoodreadsAppComponent component;
    private AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * Wipes all of this app's user data through the ActivityManager.
     */
    public static void clearAppData(Context context) {
        final ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        am.clearApplicationUserData();
    }

    /**
     * Releases resources in a fixed order, the thread pool first and then both databases, and only
     * then kills the process; nothing is expected to run after killProcess.
     */
    public static void exit() {
        logger.log("exit", DataClassification.NONE, false, "Shutting down thread pool...");
        ThreadPool.getInstance().shutdown();
        logger.log("exit", DataClassification.NONE, false, "Closing connection to AndroidRoomDatabase...");
        AndroidRoomDatabase.closeDatabase();
        logger.log("exit", DataClassification.NONE, false, "Closing connection to database...");
        AndroidGrokDatabase.closeInstance();
        logger.log("exit", DataClassification.NONE, false, "Resources released. Quitting...");
        Process.killProcess(Process.myPid());

    }

    /** Starts this app's launch activity in a new task, then ends the current process through exit(). */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // With no launch intent the app is not restarted, but exit still ends the process.
        if (intent != null) {
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // drops the existing task so the launch activity starts fresh.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        exit();
    }

    /** Empties the in-memory KCA resource cache (GktKcaService does this before a retry or exit). */
    public static void clearCache() {
        GrokCacheManager.clear();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns the part of the version name before the first space.
     *
     * @param versionName the versionName from the package info
     * @return the versionName without its suffix
     */
    private String stripVersionSuffix(String versionName) {
        // Splits on single spaces only: "3.2.1 beta" gives "3.2.1", and "3.2.1" comes back
        // unchanged.
        if (versionName.contains(" ")) {
            return versionName.split(" ")[0];
        } else {
            return versionName;
        }
    }

    /**
     * Runs on the thread made by startAnalyticsThread and reads appConfig, which onCreate injects
     * before it starts that thread.
     */
    private void initAnalytics(AnalyticsReporter analyticsReporter) {
        AnalyticsBootstrap.start(this, appConfig, analyticsReporter);
    }

    /**
     * MultiDex.install runs here, before onCreate, so the rest of startup can load classes from
     * secondary dex files.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Builds the component around an AppModule that holds this application; onCreate calls it
     * once, and a subclass can override it to supply another component.
     */
    protected GoodreadsAppComponent createComponent() {
        return DaggerGoodreadsAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
    }

    public String getVersionCode() {
        return versionCodeText;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Hands WorkManager the worker factory from the component, so this depends on onCreate having
     * set component; an earlier call meets a null component and throws NullPointerException.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {

        MyWorkerFactory workerFactory = component.getFactory();

        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }


    /**
     * getComponent, getGoodreadsAppComponent, getAppComponent and appComponent all return the same
     * field.
     */
    public GoodreadsAppComponent getComponent() {
        return component;
    }

    /** Activities started and not yet stopped (counted by the lifecycle callbacks in onCreate). */
    private int startedActivities;

    /** Whether one of the app's activities is on screen. */
    public boolean isInForeground() {
        return startedActivities > 0;
    }

    public GoodreadsAppComponent getGoodreadsAppComponent() {
        return component;
    }

    public GoodreadsAppComponent getAppComponent() {
        return component;
    }

    public GoodreadsAppComponent appComponent() {
        return component;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getModel() {
        return model;
    }

    public SessionState getSessionState() {
        return session;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * Starts a new thread on each call and keeps no reference to it, so onCreate does not wait for
     * analytics setup and nothing can join that thread.
     */
    protected void startAnalyticsThread(AnalyticsReporter analyticsReporter) {
        Runnable starthread = () -> initAnalytics(analyticsReporter);
        new Thread(starthread).start();
    }

    @Override
    public void onCreate() {
        // Saves the current default handler before replacing it, so uncaughtException can pass
        // crashes on to it.
        defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        MyApplication.logger.debug(DataClassification.NONE, false, "MyApplication onCreate");
        super.onCreate();
        Bugsnag.start(this);

        // From here getInstance returns this object; PiggybackNotificationExecutor's constructor
        // needs it set before it runs.
        instance = this;
        // If the package lookup below fails, the build counts as not debuggable, and
        // versionCodeText and versionName stay null.
        debuggable = false;
        try {
            String packageName = getPackageName();
            PackageInfo info = getPackageManager().getPackageInfo(packageName,
                    0);
            versionCodeText = Integer.toString(info.versionCode);
            // The last two digits of versionCode decide this: 4512 % 100 = 12, so debuggable; 4505
            // % 100 = 5, so not.
            debuggable = info.versionCode % 100 >= 10;

            // Strip the suffix after the first space from the version name
            versionName = stripVersionSuffix(info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            logger.error(DataClassification.NONE, false, e, "Failed to get versionCode");
        }
        // The device strings come from the overridable read methods and are cached here for the
        // getters.
        osVersion = readOsVersion();
        manufacturer = readManufacturer();
        model = readModel();
        // The library-wide LogFactory level is set only for debuggable builds; other builds keep
        // its default.
        if (debuggable) {
            LogFactory.setLevel(LogFactory.Level.ERROR);
        }
        // Mocks need both a debuggable build and the mocks_enabled resource; featureEnabled is
        // read only when mocks are on and otherwise stays false.
        mocksEnabled = debuggable && getResources().getBoolean(R.bool.mocks_enabled);
        if (mocksEnabled) {
            Logger.addHandler(new ClassifiedDataLogger(new DefaultLogHandler(), false));
            featureEnabled = getResources().getBoolean(R.bool.feature_enabled);
        }

        // Init dependency injection component
        component = createComponent();
        // Fills preferenceManager, analyticsReporter, appConfig and the other injected fields.
        // Everything below that uses them depends on this call running first.
        component.inject(this);
        // Platform setup takes appConfig and analyticsReporter, so it has to come after inject has
        // filled them.
        GrokPlatformManager.initializeGrokPlatform(this, appConfig, analyticsReporter);

        // Set up crash detection
        DeviceDataStore.a(this);
        DeviceDataStore dds = DeviceDataStore.b(this);
        // If the device data lookup throws DeviceDataStoreException, crash detection is skipped
        // and startup continues after an info log.
        try {
            CrashDetectionHelper.setUpCrashDetection("YOUR_CRASH_APP_ID", dds.c("Device Serial Number"), this);
        } catch (DeviceDataStoreException dse) {
            logger.info(DataClassification.NONE, false, "Couldn't setup crashboard", dse);
        }
        // Counts started activities for isInForeground, adding one on each start and taking one
        // off on each stop; two started activities with one stopped give 1.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
                // Each stop also flushes the reporter when injection supplied one.
                if (analyticsReporter != null) {
                    analyticsReporter.flush();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

        // All three cold-start trackers start with the injected reporter before the analytics
        // thread below is launched.
        ColdStartTracker2.INSTANCE.startColdStartSpan(analyticsReporter);

        ColdStartTracker.INSTANCE.startSession(analyticsReporter);

        ColdStartApplicationTracker.INSTANCE.startApplicationSpan(analyticsReporter);

        // The analytics bootstrap runs on its own thread, so the remaining steps do not wait for
        // it.
        startAnalyticsThread(analyticsReporter);

        // Opens the shared Room database and publishes it through the static database field.
        database = AndroidRoomDatabase.getDatabase(this);
        // With mocks on, the cache freshness flag and the KCA host and scheme come from developer
        // settings, which fall back to the resource default, "service.example" and "https".
        if (mocksEnabled) {
            final boolean ignoreFreshness = getResources().getBoolean(R.bool.ignore_freshness_default_enabled);
            GrokCacheManager.setIgnoringFreshness(preferenceManager.getBoolean("dev.cache.ignore_freshness", ignoreFreshness));

            // appConfig is cast to AppConfig here, so another IAppConfig implementation throws
            // ClassCastException in mock builds.
            SharedPreferences prefs = getSharedPreferences("com.selvivo.kindle.preferences", MODE_PRIVATE);
            ((AppConfig) appConfig).setKcaHost(prefs.getString("KCA_ENDPOINT_HOST", "service.example"));
            ((AppConfig) appConfig).setKcaScheme(prefs.getString("KCA_ENDPOINT_SCHEME", "https"));
        } else if (getSharedPreferences("com.selvivo.kindle.preferences", MODE_PRIVATE).contains("KCA_ENDPOINT_HOST")) {
            // Without mocks, a stored endpoint still points KCA at another server (e.g. a local replacement).
            SharedPreferences prefs = getSharedPreferences("com.selvivo.kindle.preferences", MODE_PRIVATE);
            // The current host and scheme act as fallbacks, so a stored host without a stored
            // scheme keeps the configured scheme.
            appConfig.setKcaHost(prefs.getString("KCA_ENDPOINT_HOST", appConfig.getKcaHost()));
            appConfig.setKcaScheme(prefs.getString("KCA_ENDPOINT_SCHEME", appConfig.getKcaScheme()));
        }


        // Counts launches up to 3 and then stops writing: a stored 0 becomes 1, 2 becomes 3, and 3
        // stays 3.
        long appLaunches = preferenceManager.getLong("application_launch_count", 0L);

        if (appLaunches < 3) {
            preferenceManager.setLong("application_launch_count", appLaunches + 1);
        }
    }

    /**
     * Flushes cached data to the database before clearing the cache; with the calls reversed,
     * unsaved entries would be dropped.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        GrokCacheManager.flushToDatabase();
        GrokCacheManager.clear();
    }

    /**
     * Checks both executors for null because injection may not have set them; Android calls
     * onTerminate only in emulated process environments, and exit also closes the Grok database.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        if (adsExecutorService != null) adsExecutorService.shutdown();
        if (analyticsExecutorService != null) analyticsExecutorService.shutdown();
        AndroidGrokDatabase.closeInstance();
    }

    /**
     * Always true; it checks no state.
     */
    public boolean isAvailable() {
        return true;
    }

    public boolean isMocksEnabled() {
        return mocksEnabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /** A release build is one that is not debuggable (the rule AppModule uses too). */
    public boolean isRelease() {
        return !debuggable;
    }

    /**
     * True on plain Android, false on Amazon's Fire OS devices, which sign requests with the device
     * account instead of OAuth.
     */
    public boolean isAndroid() {
        return !"Amazon".equalsIgnoreCase(manufacturer);
    }

    public ReadableInstant getLastAdDismissedTime() {
        return lastAdDismissedTime;
    }

    public void setLastAdDismissedTime(ReadableInstant time) {
        lastAdDismissedTime = time;
    }

    /**
     * Overridable source of the manufacturer; onCreate caches the result, and isAndroid compares
     * that cached value.
     */
    protected String readManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * Reports the throwable when a reporter was injected, stops the analytics bootstrap, then
     * hands the crash to the saved handler; with no saved handler, the throwable goes no further
     * than this method.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        logger.info(DataClassification.NONE, false, "GoodreadsForAndroidAppCrash: Platform cleanup after unexpected crash");
        if (analyticsReporter != null) {
            analyticsReporter.reportException(throwable, "GoodreadsForAndroidAppCrash", "GRAndroidAppCrash");
            logger.info(DataClassification.NONE, false, "GoodreadsForAndroidAppCrash: crash report sent to AnalyticsReporter");
        }
        AnalyticsBootstrap.stop();
        if (defaultExceptionHandler != null)
            defaultExceptionHandler.uncaughtException(thread, throwable);
    }

    protected String readModel() {
        return Build.MODEL;
    }

    /**
     * Sets the flag that isReady reads; nothing here clears it again.
     */
    public void markReady() {
        ready = true;
    }

    public void setSessionState(SessionState s) {
        this.session = s;
    }

    protected String readOsVersion() {
        return Build.VERSION.RELEASE;
    }


}
