/*
 * Fills BusinessAnalyticsModule's analyticsReporter field from a Provider. injectMembers asks the
 * provider for a reporter on each call and passes it to the static injectAnalyticsReporter, which
 * writes the package-private field directly.
 */
package com.selvivo.react.modules;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BusinessAnalyticsModule_MembersInjector implements MembersInjector<BusinessAnalyticsModule> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public BusinessAnalyticsModule_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<BusinessAnalyticsModule> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new BusinessAnalyticsModule_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(BusinessAnalyticsModule instance) {
    // Whether repeated calls receive the same reporter instance depends on the provider's binding.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(BusinessAnalyticsModule instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
