/*
 * Dagger factory for the nested UpdateSecurityProviderWorker.Factory, whose only dependency is the
 * analytics reporter; the binding is unscoped, so each get() builds a new worker factory.
 */
package com.selvivo.kindle.workmanager;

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
    "rawtypes"
})
public final class UpdateSecurityProviderWorker_Factory_Factory implements Factory<UpdateSecurityProviderWorker.Factory> {
  // Held unresolved until get(), so the reporter is looked up at each build, not when this factory
  // is created.
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public UpdateSecurityProviderWorker_Factory_Factory(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public UpdateSecurityProviderWorker.Factory get() {
    return newInstance(analyticsReporterProvider.get());
  }

  // Static wrapper around the constructor, used when wiring the component.
  public static UpdateSecurityProviderWorker_Factory_Factory create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new UpdateSecurityProviderWorker_Factory_Factory(analyticsReporterProvider);
  }

  public static UpdateSecurityProviderWorker.Factory newInstance(
      AnalyticsReporter analyticsReporter) {
    return new UpdateSecurityProviderWorker.Factory(analyticsReporter);
  }
}
