/*
 * Supplies a ReactFragment's analytics reporter from a provider. injectMembers takes one reporter
 * from the provider and hands it to the static injectAnalyticsReporter, which writes the
 * fragment's package-private field; callers can also invoke that static method directly.
 */
package com.selvivo.kindle.ui.activity.react;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReactFragment_MembersInjector implements MembersInjector<ReactFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ReactFragment_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ReactFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ReactFragment_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ReactFragment instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(ReactFragment instance,
      AnalyticsReporter analyticsReporter) {
    // ReactFragment.onCreate reassigns this field from the application component, so a value
    // injected here is replaced once onCreate runs.
    instance.analyticsReporter = analyticsReporter;
  }
}
