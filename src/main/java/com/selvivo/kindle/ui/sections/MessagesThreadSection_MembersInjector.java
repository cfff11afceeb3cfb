/*
 * Sets the analyticsReporter field of a MessagesThreadSection. injectMembers calls get() on the
 * stored Provider on each call, and it hands the result to the static setter, which assigns the
 * package-private field directly.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class MessagesThreadSection_MembersInjector implements MembersInjector<MessagesThreadSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public MessagesThreadSection_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<MessagesThreadSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new MessagesThreadSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(MessagesThreadSection instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(MessagesThreadSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
