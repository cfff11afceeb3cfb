package com.selvivo.kindle.ui.sections;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import j4.a_2;

/**
 * Fills the GraphQL client and analytics reporter fields of EnterReportingReasonSection. Each
 * value is fetched with get() on every injectMembers call.
 */
public final class EnterReportingReasonSection_MembersInjector implements b_2 {
  private final a_2 siriusApolloClientProvider;

  private final a_2 analyticsReporterProvider;

  public EnterReportingReasonSection_MembersInjector(a_2 siriusApolloClientProvider, a_2 analyticsReporterProvider) {
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static b_2 create(a_2 siriusApolloClientProvider, a_2 analyticsReporterProvider) {
    return new EnterReportingReasonSection_MembersInjector(siriusApolloClientProvider, analyticsReporterProvider);
  }

  /**
   * An argument of another type fails the cast with a ClassCastException.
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
