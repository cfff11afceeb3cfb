/*
 * Dagger factory that builds the AWSMobileClient binding from three upstream bindings: the
 * application Context, the AWSConfiguration and the AnalyticsReporter. get() draws each one from
 * its Provider at call time, in that order, and passes them to the static provideAWSMobileClient,
 * which delegates to AWSModule and rejects a null result. Because the configuration arrives
 * through a Provider, this factory depends only on a configuration binding existing in the graph,
 * not on how it is built.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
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
public final class AWSModule_ProvideAWSMobileClientFactory implements Factory<AWSMobileClient> {
  private final AWSModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<AWSConfiguration> awsConfigProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  // The constructor only stores the providers. Nothing is resolved until get() runs, so creating
  // the factory does not start any AWS setup.
  public AWSModule_ProvideAWSMobileClientFactory(AWSModule module,
      Provider<Context> applicationContextProvider, Provider<AWSConfiguration> awsConfigProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.awsConfigProvider = awsConfigProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public AWSMobileClient get() {
    return provideAWSMobileClient(module, applicationContextProvider.get(), awsConfigProvider.get(), analyticsReporterProvider.get());
  }

  public static AWSModule_ProvideAWSMobileClientFactory create(AWSModule module,
      Provider<Context> applicationContextProvider, Provider<AWSConfiguration> awsConfigProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AWSModule_ProvideAWSMobileClientFactory(module, applicationContextProvider, awsConfigProvider, analyticsReporterProvider);
  }

  public static AWSMobileClient provideAWSMobileClient(AWSModule instance,
      Context applicationContext, AWSConfiguration awsConfig, AnalyticsReporter analyticsReporter) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAWSMobileClient(applicationContext, awsConfig, analyticsReporter));
  }
}
