/*
 * Builds the WebviewFileChooserHandler for injection by taking a PreferenceManager and a
 * PermissionsChecker from their Providers and passing them to
 * WebviewModule.providesWebviewFileChooserHandler. The component calls create once to wire the
 * providers and get each time a handler is needed. The factory keeps no built handler, so any
 * sharing of one handler is left to the component that wraps this factory.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kindle.utils.PermissionsChecker;
import com.selvivo.kindle.utils.WebviewFileChooserHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebviewModule_ProvidesWebviewFileChooserHandlerFactory implements Factory<WebviewFileChooserHandler> {
  private final WebviewModule module;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PermissionsChecker> permissionsCheckerProvider;

  public WebviewModule_ProvidesWebviewFileChooserHandlerFactory(WebviewModule module,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    this.module = module;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.permissionsCheckerProvider = permissionsCheckerProvider;
  }

  @Override
  public WebviewFileChooserHandler get() {
    // Both dependencies are resolved on every call, preference manager first, then permissions
    // checker.
    return providesWebviewFileChooserHandler(module, preferenceManagerProvider.get(), permissionsCheckerProvider.get());
  }

  public static WebviewModule_ProvidesWebviewFileChooserHandlerFactory create(
      WebviewModule module, Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PermissionsChecker> permissionsCheckerProvider) {
    // Construction only records the module and providers, so creating the factory builds no
    // handler.
    return new WebviewModule_ProvidesWebviewFileChooserHandlerFactory(module, preferenceManagerProvider, permissionsCheckerProvider);
  }

  public static WebviewFileChooserHandler providesWebviewFileChooserHandler(WebviewModule instance,
      PreferenceManager preferenceManager, PermissionsChecker permissionsChecker) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.providesWebviewFileChooserHandler(preferenceManager, permissionsChecker));
  }
}
