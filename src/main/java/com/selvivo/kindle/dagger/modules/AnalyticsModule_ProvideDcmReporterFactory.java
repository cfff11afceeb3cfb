/*
 * Dagger-generated factory that supplies DcmReporter. get() takes a MetricsFactory from its
 * provider and passes it to the module's provideDcmReporter method. The Singleton scope metadata
 * marks the binding as singleton, so reusing one instance is left to the component that wraps this
 * factory.
 */
package com.selvivo.kindle.dagger.modules;

import com.amazon.client.metrics.thirdparty.MetricsFactory;
import com.selvivo.kindle.analytics.DcmReporter;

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
public final class AnalyticsModule_ProvideDcmReporterFactory implements Factory<DcmReporter> {
  private final AnalyticsModule module;

  private final Provider<MetricsFactory> metricsFactoryProvider;

  public AnalyticsModule_ProvideDcmReporterFactory(AnalyticsModule module,
      Provider<MetricsFactory> metricsFactoryProvider) {
    this.module = module;
    this.metricsFactoryProvider = metricsFactoryProvider;
  }

  @Override
  public DcmReporter get() {
    // A fresh MetricsFactory lookup happens on every get(), and this factory caches nothing
    // itself.
    return provideDcmReporter(module, metricsFactoryProvider.get());
  }

  public static AnalyticsModule_ProvideDcmReporterFactory create(AnalyticsModule module,
      Provider<MetricsFactory> metricsFactoryProvider) {
    return new AnalyticsModule_ProvideDcmReporterFactory(module, metricsFactoryProvider);
  }

  public static DcmReporter provideDcmReporter(AnalyticsModule instance,
      MetricsFactory metricsFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null reporter.
    return Preconditions.checkNotNullFromProvides(instance.provideDcmReporter(metricsFactory));
  }
}
