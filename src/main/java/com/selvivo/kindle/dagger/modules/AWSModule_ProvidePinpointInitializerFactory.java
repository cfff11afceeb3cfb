/*
 * Dagger factory for the PinpointInitializer binding. get() resolves the current-profile provider,
 * the analytics reporter and the PinpointManager from their Providers and passes them through the
 * static providePinpointInitializer to AWSModule. Resolving the PinpointManager provider means
 * that building an initializer also obtains a manager, which in turn needs the AWS configuration
 * and mobile client, so this factory sits at the end of that chain.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AWSModule_ProvidePinpointInitializerFactory implements Factory<PinpointInitializer> {
  private final AWSModule module;

  // This field is a Dagger Provider of ICurrentProfileProvider: calling get() on it yields the
  // profile-provider object, not a profile.
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PinpointManager> pinpointManagerProvider;

  public AWSModule_ProvidePinpointInitializerFactory(AWSModule module,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PinpointManager> pinpointManagerProvider) {
    this.module = module;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.pinpointManagerProvider = pinpointManagerProvider;
  }

  @Override
  public PinpointInitializer get() {
    // All three providers are called on every get(); this class caches nothing between calls.
    return providePinpointInitializer(module, currentProfileProvider.get(), analyticsReporterProvider.get(), pinpointManagerProvider.get());
  }

  public static AWSModule_ProvidePinpointInitializerFactory create(AWSModule module,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PinpointManager> pinpointManagerProvider) {
    return new AWSModule_ProvidePinpointInitializerFactory(module, currentProfileProvider, analyticsReporterProvider, pinpointManagerProvider);
  }

  public static PinpointInitializer providePinpointInitializer(AWSModule instance,
      ICurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter,
      PinpointManager pinpointManager) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointInitializer(currentProfileProvider, analyticsReporter, pinpointManager));
  }
}
