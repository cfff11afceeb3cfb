/*
 * Gives a FeaturedListEntrypointSection its AnalyticsReporter through Dagger's MembersInjector
 * contract. The provider is held from construction and read only when injectMembers runs.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeaturedListEntrypointSection_MembersInjector implements MembersInjector<FeaturedListEntrypointSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public FeaturedListEntrypointSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<FeaturedListEntrypointSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new FeaturedListEntrypointSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(FeaturedListEntrypointSection instance) {
    // Calls get() on every injection, so whether sections share one reporter depends on the
    // provider's scope.
    instance.analyticsReporter = analyticsReporterProvider.get();
  }
}
