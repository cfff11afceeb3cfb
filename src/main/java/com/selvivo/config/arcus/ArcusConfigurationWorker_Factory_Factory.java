/*
 * Dagger-generated provider that builds ArcusConfigurationWorker.Factory objects from a remote
 * configuration manager and an analytics reporter. create wraps the two providers, get pulls a
 * value from each and passes them to newInstance, and newInstance lets callers build a Factory
 * directly from instances.
 */
package com.selvivo.config.arcus;

import com.amazonaws.mobileconnectors.remoteconfiguration.RemoteConfigurationManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ArcusConfigurationWorker_Factory_Factory implements Factory<ArcusConfigurationWorker.Factory> {
  private final Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ArcusConfigurationWorker_Factory_Factory(
      Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.remoteConfigurationManagerProvider = remoteConfigurationManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public ArcusConfigurationWorker.Factory get() {
    // Each call builds a new Factory; whether the two arguments are shared across calls depends on
    // the scope of the providers passed in.
    return newInstance(remoteConfigurationManagerProvider.get(), analyticsReporterProvider.get());
  }

  public static ArcusConfigurationWorker_Factory_Factory create(
      Provider<RemoteConfigurationManager> remoteConfigurationManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ArcusConfigurationWorker_Factory_Factory(remoteConfigurationManagerProvider, analyticsReporterProvider);
  }

  public static ArcusConfigurationWorker.Factory newInstance(
      RemoteConfigurationManager remoteConfigurationManager,
      AnalyticsReporter analyticsReporter) {
    return new ArcusConfigurationWorker.Factory(remoteConfigurationManager, analyticsReporter);
  }
}
