/*
 * Binds app-wide services to the Context given at construction: preferences, bundle-size
 * reporting, app config, an optional debug config and a permissions checker. provideAppContext
 * returns that stored Context, which Dagger then supplies to the other methods' Context
 * parameters. The release and debuggable flags are read once, when the module is built.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import androidx.annotation.Nullable;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.DebugAppConfig;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.utils.PermissionsChecker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private Context context;
    /**
     * Field initializers run before the constructor body. MyApplication.getInstance() must
     * therefore already return the application when this module is created. Both flags then stay
     * fixed for the module's lifetime.
     */
    private boolean isRelease = MyApplication.getInstance().isRelease();
    private boolean devEnabled = MyApplication.getInstance().isDebuggable(); // developer mode: a debuggable build (its Dev Dashboard reads DebugAppConfig)

    public AppModule(Context context) {
        this.context = context;
    }


    @Provides
    @Singleton
    public PreferenceManager providePreferenceManager(Context context) {
        // A single PreferenceManager over a fixed preferences name, so every user of the binding
        // reads and writes the same store.
        return new PreferenceManager(context, "com.selvivo.kindle.preferences");
    }

    @Provides
    @Singleton
    public BundleSizeReporter provideBundleSizeReporter(AnalyticsReporter analyticsReporter) {
        return new BundleSizeReporter(analyticsReporter);
    }

    @Provides
    @Singleton
    public IAppConfig provideAppConfig(Context context) {
        // Passes the release flag captured at module construction, not a value read at injection
        // time.
        return new AppConfig(context, isRelease);
    }

    @Provides
    @Singleton
    @Nullable
    public DebugAppConfig provideDebugAppConfig(Context context) {
        // On a non-debuggable build the binding is null. Because it is declared @Nullable,
        // injection sites must accept and check for null.
        if (devEnabled) {
            return new DebugAppConfig(context);
        } else {
            return null;
        }
    }

    @Provides
    public PermissionsChecker providePermissionsChecker(Context context) {
        return new PermissionsChecker(context);
    }

    @Provides
    @Singleton
    public Context provideAppContext() {
        return context;
    }
}
