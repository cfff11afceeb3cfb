/*
 * Fills the Apollo client and analytics reporter fields of an EnterReportingReasonSection from two
 * Providers, client first. Each injectMembers call asks both Providers for values and assigns them
 * through the static inject methods, which also accept ready values.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import javax.inject.Provider;

public final class EnterReportingReasonSection_MembersInjector implements MembersInjector {
  private final Provider siriusApolloClientProvider;

  private final Provider analyticsReporterProvider;

  /**
   * The Providers are raw types, so their values are cast only when injected. A Provider supplying
   * the wrong type fails at that cast, not here.
   */
  public EnterReportingReasonSection_MembersInjector(Provider siriusApolloClientProvider, Provider analyticsReporterProvider) {
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector create(Provider siriusApolloClientProvider, Provider analyticsReporterProvider) {
    return new EnterReportingReasonSection_MembersInjector(siriusApolloClientProvider, analyticsReporterProvider);
  }

  /**
   * Casts the object, so passing any other type throws ClassCastException before either field is
   * set.
   */
  public void injectMembers(Object instance) {
    injectMembers((EnterReportingReasonSection) instance);
  }

  public void injectMembers(EnterReportingReasonSection instance) {
    injectSiriusApolloClient(instance, (SiriusApolloClient) siriusApolloClientProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
  }

  public static void injectSiriusApolloClient(EnterReportingReasonSection instance, SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectAnalyticsReporter(EnterReportingReasonSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
