/*
 * Builds PageMetricBuilder objects from a page-name provider and an analytics-reporter provider.
 * get constructs the builder with the page name, then fills its analyticsReporter field through
 * PageMetricBuilder_MembersInjector, so the reporter is set only after construction.
 */
package com.selvivo.kindle.analytics;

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
public final class PageMetricBuilder_Factory implements Factory<PageMetricBuilder> {
  private final Provider<String> pageNameProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public PageMetricBuilder_Factory(Provider<String> pageNameProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.pageNameProvider = pageNameProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public PageMetricBuilder get() {
    // The scope metadata lists no scope, and each call builds a new builder.
    PageMetricBuilder instance = newInstance(pageNameProvider.get());
    // The constructor runs before this assignment, so it cannot use the reporter.
    PageMetricBuilder_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    return instance;
  }

  public static PageMetricBuilder_Factory create(Provider<String> pageNameProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new PageMetricBuilder_Factory(pageNameProvider, analyticsReporterProvider);
  }

  public static PageMetricBuilder newInstance(String pageName) {
    return new PageMetricBuilder(pageName);
  }
}
