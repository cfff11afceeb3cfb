/*
 * Builds AnalyticsReporter objects for the dependency-injection graph from three providers: an
 * executor, a click-stream reporter and a metrics reporter. The instance method get resolves all
 * three providers and hands the results to the static newInstance, which only calls the
 * constructor. The static create is the entry point for wiring a factory from its providers.
 */
package com.selvivo.kindle.analytics;

import com.amazon.goodreads.metrics.MetricsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsReporter_Factory implements Factory<AnalyticsReporter> {
  private final Provider<ExecutorService> executorProvider;

  private final Provider<ClickStreamMinervaReporter> clickStreamReporterProvider;

  private final Provider<MetricsReporter> metricsReporterProvider;

  public AnalyticsReporter_Factory(Provider<ExecutorService> executorProvider,
      Provider<ClickStreamMinervaReporter> clickStreamReporterProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    this.executorProvider = executorProvider;
    this.clickStreamReporterProvider = clickStreamReporterProvider;
    this.metricsReporterProvider = metricsReporterProvider;
  }

  @Override
  public AnalyticsReporter get() {
    // Each call asks every provider again and constructs a new reporter, because this factory
    // keeps no cached instance itself.
    return newInstance(executorProvider.get(), clickStreamReporterProvider.get(), metricsReporterProvider.get());
  }

  public static AnalyticsReporter_Factory create(Provider<ExecutorService> executorProvider,
      Provider<ClickStreamMinervaReporter> clickStreamReporterProvider,
      Provider<MetricsReporter> metricsReporterProvider) {
    return new AnalyticsReporter_Factory(executorProvider, clickStreamReporterProvider, metricsReporterProvider);
  }

  // Argument order must match the AnalyticsReporter constructor: executor, click-stream reporter,
  // then metrics reporter.
  public static AnalyticsReporter newInstance(ExecutorService executor,
      ClickStreamMinervaReporter clickStreamReporter, MetricsReporter metricsReporter) {
    return new AnalyticsReporter(executor, clickStreamReporter, metricsReporter);
  }
}
