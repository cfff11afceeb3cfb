/*
 * Injects an AnalyticsReporter into the analyticsReporter field of an already constructed
 * PageMetricBuilder. injectMembers fetches a reporter from the provider and delegates to the
 * static injectAnalyticsReporter, which PageMetricBuilder_Factory also calls directly.
 */
package com.selvivo.kindle.analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PageMetricBuilder_MembersInjector implements MembersInjector<PageMetricBuilder> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public PageMetricBuilder_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<PageMetricBuilder> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new PageMetricBuilder_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(PageMetricBuilder instance) {
    // Each call asks the provider again and overwrites whatever reporter the instance held before.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.analytics.PageMetricBuilder.analyticsReporter")
  public static void injectAnalyticsReporter(PageMetricBuilder instance,
      AnalyticsReporter analyticsReporter) {
    // This is a direct field assignment, so the field must stay visible within this package.
    instance.analyticsReporter = analyticsReporter;
  }
}
