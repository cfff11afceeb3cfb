/*
 * Supplies one shared WebviewFileChooserHandler to the Dagger graph, built from the
 * PreferenceManager and PermissionsChecker that Dagger resolves before this provider runs.
 */
package com.selvivo.kindle.dagger.modules

import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.utils.PermissionsChecker
import com.selvivo.kindle.utils.WebviewFileChooserHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class WebviewModule {
  @Provides
  @Singleton
  fun providesWebviewFileChooserHandler(preferenceManager: PreferenceManager, permissionsChecker: PermissionsChecker): WebviewFileChooserHandler {
    return WebviewFileChooserHandler(preferenceManager, permissionsChecker)
  }
}
