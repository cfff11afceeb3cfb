/*
 * Supplies Dagger with a ReactInstanceManager built by ReactUtils that starts creating its React
 * context in the background as soon as it is provided.
 */
package com.selvivo.kindle.dagger.modules

import android.content.Context
import com.facebook.react.ReactInstanceManager
import com.selvivo.util.ReactUtils
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module class ReactNativeModule {
    /**
     * Singleton scope makes Dagger run this body once per component, so the background context
     * creation starts on the first injection only.
     */
    @Provides
    @Singleton
    fun provideReactInstanceManager(context: Context): ReactInstanceManager =
        ReactUtils.newReactInstanceManager(context).also { it.createReactContextInBackground() }
}
