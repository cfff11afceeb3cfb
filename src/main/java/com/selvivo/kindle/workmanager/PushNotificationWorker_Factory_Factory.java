/*
 * Dagger factory for the nested PushNotificationWorker.Factory, which needs six dependencies: the
 * current profile provider, KcaService, the analytics reporter, a PinpointManager, the preference
 * manager and a PinpointInitializer. get() resolves one value from each provider and passes them
 * to newInstance, which calls the nested class's constructor. The empty ScopeMetadata marks the
 * binding as unscoped, so each get() yields a new PushNotificationWorker.Factory.
 */
package com.selvivo.kindle.workmanager;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushNotificationWorker_Factory_Factory implements Factory<PushNotificationWorker.Factory> {
  // One Provider per constructor argument; each is stored here and queried only inside get(), so
  // creating this factory resolves no dependency.
  private final Provider<ICurrentProfileProvider> profileProvider;

  private final Provider<KcaService> kcaServiceProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PinpointManager> pinpointManagerProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<PinpointInitializer> pinpointInitializerProvider;

  public PushNotificationWorker_Factory_Factory(Provider<ICurrentProfileProvider> profileProvider,
      Provider<KcaService> kcaServiceProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PinpointInitializer> pinpointInitializerProvider) {
    this.profileProvider = profileProvider;
    this.kcaServiceProvider = kcaServiceProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.pinpointManagerProvider = pinpointManagerProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.pinpointInitializerProvider = pinpointInitializerProvider;
  }

  @Override
  public PushNotificationWorker.Factory get() {
    // Queries the six providers left to right in constructor order on every call; whether each
    // argument is fresh or shared depends on that provider's own scope.
    return newInstance(profileProvider.get(), kcaServiceProvider.get(), analyticsReporterProvider.get(), pinpointManagerProvider.get(), preferenceManagerProvider.get(), pinpointInitializerProvider.get());
  }

  // Static entry the component uses to wrap its providers; it does the same as calling the
  // constructor.
  public static PushNotificationWorker_Factory_Factory create(
      Provider<ICurrentProfileProvider> profileProvider, Provider<KcaService> kcaServiceProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<PinpointInitializer> pinpointInitializerProvider) {
    return new PushNotificationWorker_Factory_Factory(profileProvider, kcaServiceProvider, analyticsReporterProvider, pinpointManagerProvider, preferenceManagerProvider, pinpointInitializerProvider);
  }

  // Builds the worker factory directly from already resolved values, bypassing providers.
  public static PushNotificationWorker.Factory newInstance(ICurrentProfileProvider profileProvider,
      KcaService kcaService, AnalyticsReporter analyticsReporter, PinpointManager pinpointManager,
      PreferenceManager preferenceManager, PinpointInitializer pinpointInitializer) {
    return new PushNotificationWorker.Factory(profileProvider, kcaService, analyticsReporter, pinpointManager, preferenceManager, pinpointInitializer);
  }
}
