/*
 * Binds the startup check and the unconnected-user flow to their Android implementations. Each is
 * created with no dependencies and marked Singleton, so one instance per component serves every
 * request.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.kindle.utils.AndroidStartupChecker;
import com.selvivo.kindle.utils.AndroidUnconnectedUserFlow;
import com.selvivo.kindle.utils.StartupCheck;
import com.selvivo.kindle.utils.UnconnectedUserFlow;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AndroidStartupModule {

    @Provides
    @Singleton
    public StartupCheck provideStartupChecker() {
        return new AndroidStartupChecker();
    }

    @Provides
    @Singleton
    public UnconnectedUserFlow provideUnconnectedUserFlow() {
        return new AndroidUnconnectedUserFlow();
    }
}
