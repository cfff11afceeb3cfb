/*
 * Fills the six injected fields of DependencyInjectionTestShim from providers handed over at
 * construction. injectMembers asks each provider for a value and writes it through one static
 * setter per field, in declaration order: app config, debug config, profile provider, request
 * queue, preferences, then the KCA service. The static setters can also be called on their own to
 * set a single field without touching the others.
 */
package com.selvivo.kindle.application;

import com.selvivo.android.util.PreferenceManager;
import com.selvivo.http.IRequestQueue;
import com.selvivo.kca.KcaService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DependencyInjectionTestShim_MembersInjector implements MembersInjector<DependencyInjectionTestShim> {
  // There is one provider per injected field; the constructor stores them unchanged, and nothing
  // replaces them afterwards.
  private final Provider<IAppConfig> appConfigProvider;

  private final Provider<DebugAppConfig> debugAppConfigProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<IRequestQueue> requestQueueProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<KcaService> kcaServiceProvider;

  // The providers are only stored here, not called, so no dependency is created until
  // injectMembers runs.
  public DependencyInjectionTestShim_MembersInjector(Provider<IAppConfig> appConfigProvider,
      Provider<DebugAppConfig> debugAppConfigProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<KcaService> kcaServiceProvider) {
    this.appConfigProvider = appConfigProvider;
    this.debugAppConfigProvider = debugAppConfigProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.requestQueueProvider = requestQueueProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.kcaServiceProvider = kcaServiceProvider;
  }

  // Does the same as the constructor but returns the result as the MembersInjector interface type.
  public static MembersInjector<DependencyInjectionTestShim> create(
      Provider<IAppConfig> appConfigProvider, Provider<DebugAppConfig> debugAppConfigProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<IRequestQueue> requestQueueProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<KcaService> kcaServiceProvider) {
    return new DependencyInjectionTestShim_MembersInjector(appConfigProvider, debugAppConfigProvider, currentProfileProvider, requestQueueProvider, preferenceManagerProvider, kcaServiceProvider);
  }

  @Override
  public void injectMembers(DependencyInjectionTestShim instance) {
    // Each get() runs now, at injection time, not when the injector was built. If a provider
    // throws, the fields already set by earlier lines keep their values and the later fields stay
    // untouched.
    injectAppConfig(instance, appConfigProvider.get());
    injectDebugAppConfig(instance, debugAppConfigProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectRequestQueue(instance, requestQueueProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
    injectKcaService(instance, kcaServiceProvider.get());
  }

  // Takes Object and casts it, so passing anything other than a DependencyInjectionTestShim fails
  // with ClassCastException. The annotation records which field the method writes, and the other
  // five setters follow the same pattern.
  @InjectedFieldSignature("com.selvivo.kindle.application.DependencyInjectionTestShim.appConfig")
  public static void injectAppConfig(Object instance, IAppConfig appConfig) {
    ((DependencyInjectionTestShim) instance).appConfig = appConfig;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.DependencyInjectionTestShim.debugAppConfig")
  public static void injectDebugAppConfig(Object instance, DebugAppConfig debugAppConfig) {
    ((DependencyInjectionTestShim) instance).debugAppConfig = debugAppConfig;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.DependencyInjectionTestShim.currentProfileProvider")
  public static void injectCurrentProfileProvider(Object instance,
      ICurrentProfileProvider currentProfileProvider) {
    ((DependencyInjectionTestShim) instance).currentProfileProvider = currentProfileProvider;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.DependencyInjectionTestShim.requestQueue")
  public static void injectRequestQueue(Object instance, IRequestQueue requestQueue) {
    ((DependencyInjectionTestShim) instance).requestQueue = requestQueue;
  }

  @InjectedFieldSignature("com.selvivo.kindle.application.DependencyInjectionTestShim.preferenceManager")
  public static void injectPreferenceManager(Object instance, PreferenceManager preferenceManager) {
    ((DependencyInjectionTestShim) instance).preferenceManager = preferenceManager;
  }

  // This is the last setter injectMembers calls, so the KCA service field is set only after the
  // five other fields have been written.
  @InjectedFieldSignature("com.selvivo.kindle.application.DependencyInjectionTestShim.kcaService")
  public static void injectKcaService(Object instance, KcaService kcaService) {
    ((DependencyInjectionTestShim) instance).kcaService = kcaService;
  }
}
