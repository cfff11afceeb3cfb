/*
 * Builds PinpointInitializer instances for Dagger. Each get() call pulls the profile provider,
 * analytics reporter, Pinpoint manager and UI-test flag from four providers and passes them to the
 * PinpointInitializer constructor. The static create method wraps the providers, and newInstance
 * takes values that are already resolved.
 */
package com.selvivo.kindle.pushnotifications;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope recorded here is applied by whatever component uses this factory; get()
 * itself builds a new PinpointInitializer on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PinpointInitializer_Factory implements Factory<PinpointInitializer> {
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PinpointManager> pinpointManagerProvider;

  // Yields a boxed Boolean; if it returns null, get() throws a NullPointerException when unboxing
  // it into newInstance's boolean parameter.
  private final Provider<Boolean> uiTestProvider;

  public PinpointInitializer_Factory(
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<Boolean> uiTestProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.pinpointManagerProvider = pinpointManagerProvider;
    this.uiTestProvider = uiTestProvider;
  }

  @Override
  public PinpointInitializer get() {
    // The providers are queried in the constructor's argument order on each call, and nothing is
    // cached between calls.
    return newInstance(currentProfileProvider.get(), analyticsReporterProvider.get(), pinpointManagerProvider.get(), uiTestProvider.get());
  }

  public static PinpointInitializer_Factory create(
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<Boolean> uiTestProvider) {
    return new PinpointInitializer_Factory(currentProfileProvider, analyticsReporterProvider, pinpointManagerProvider, uiTestProvider);
  }

  public static PinpointInitializer newInstance(ICurrentProfileProvider currentProfileProvider,
      AnalyticsReporter analyticsReporter, PinpointManager pinpointManager, boolean uiTest) {
    return new PinpointInitializer(currentProfileProvider, analyticsReporter, pinpointManager, uiTest);
  }
}
