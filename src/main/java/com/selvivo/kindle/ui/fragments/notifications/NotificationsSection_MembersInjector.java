/*
 * Dagger members injector that fills a NotificationsSection's analyticsReporter field. The
 * constructor or create keeps a provider, and injectMembers takes one reporter from it per call
 * and assigns it through the static injectAnalyticsReporter.
 */
package com.selvivo.kindle.ui.fragments.notifications;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsSection_MembersInjector implements MembersInjector<NotificationsSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public NotificationsSection_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<NotificationsSection> create(Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new NotificationsSection_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(NotificationsSection instance) {
    // get() is called on every injection, so whether sections share a reporter depends on how the
    // provider is bound.
    com.selvivo.kindle.ui.fragments.notifications.NotificationsSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(NotificationsSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
