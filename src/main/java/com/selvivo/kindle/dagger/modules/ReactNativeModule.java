/*
 * Dagger module that gives the app one shared ReactInstanceManager, built from the context passed
 * to its constructor and already loading its React context when handed out.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.facebook.react.ReactInstanceManager;
import com.selvivo.util.ReactUtils;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class ReactNativeModule {
    private Context appContext;

    public ReactNativeModule(Context context) {
        appContext = context;
    }

    @Provides
    @Singleton
    ReactInstanceManager provideReactInstanceManager() {
        ReactInstanceManager reactInstanceManager =
                ReactUtils.newReactInstanceManager(appContext);
        // Starts loading on first injection, so callers get a manager whose context is loading or
        // ready.
        reactInstanceManager.createReactContextInBackground();
        return reactInstanceManager;
    }
}
