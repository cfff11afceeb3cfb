/*
 * Dagger factory for the PinpointManager binding, which has the most inputs in this chain: the
 * application Context, the AWSConfiguration, the AWSMobileClient and the AnalyticsReporter. get()
 * resolves all four from their Providers and passes them through the static providePinpointManager
 * to AWSModule. The configuration is requested both here and by the AWSMobileClient binding, and
 * the two are the same object only if that binding is scoped.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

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
public final class AWSModule_ProvidePinpointManagerFactory implements Factory<PinpointManager> {
  private final AWSModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<AWSConfiguration> awsConfigProvider;

  private final Provider<AWSMobileClient> awsMobileClientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  // Only the providers are stored here; the manager and its dependencies are created later, on
  // get().
  public AWSModule_ProvidePinpointManagerFactory(AWSModule module,
      Provider<Context> applicationContextProvider, Provider<AWSConfiguration> awsConfigProvider,
      Provider<AWSMobileClient> awsMobileClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.awsConfigProvider = awsConfigProvider;
    this.awsMobileClientProvider = awsMobileClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public PinpointManager get() {
    // The argument order matches the module method's parameters: context, configuration, mobile
    // client, reporter. Each provider is called exactly once per get().
    return providePinpointManager(module, applicationContextProvider.get(), awsConfigProvider.get(), awsMobileClientProvider.get(), analyticsReporterProvider.get());
  }

  public static AWSModule_ProvidePinpointManagerFactory create(AWSModule module,
      Provider<Context> applicationContextProvider, Provider<AWSConfiguration> awsConfigProvider,
      Provider<AWSMobileClient> awsMobileClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AWSModule_ProvidePinpointManagerFactory(module, applicationContextProvider, awsConfigProvider, awsMobileClientProvider, analyticsReporterProvider);
  }

  public static PinpointManager providePinpointManager(AWSModule instance,
      Context applicationContext, AWSConfiguration awsConfig, AWSMobileClient awsMobileClient,
      AnalyticsReporter analyticsReporter) {
    // A null manager from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePinpointManager(applicationContext, awsConfig, awsMobileClient, analyticsReporter));
  }
}
