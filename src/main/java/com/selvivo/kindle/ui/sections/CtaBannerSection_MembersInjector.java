/*
 * Supplies three dependencies to a CtaBannerSection once the section exists: a current-profile
 * provider, an Apollo client and an analytics reporter. Inside injectMembers, the Providers
 * captured at construction are queried with one get() per field. Each result is written to the
 * section by the static setter of the same name. create is a static factory that gives the same
 * result as the constructor.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CtaBannerSection_MembersInjector implements MembersInjector<CtaBannerSection> {
  /**
   * The other two fields carry a Provider suffix and this one does not, but it still holds a
   * Provider whose get() yields a CurrentProfileProvider object.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public CtaBannerSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<CtaBannerSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new CtaBannerSection_MembersInjector(currentProfileProvider, siriusApolloClientProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(CtaBannerSection instance) {
    // The profile provider is set first, then the client, then the reporter. Each get() runs at
    // injection time, so a Provider that throws stops the sequence and leaves the later fields
    // unset.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectCurrentProfileProvider(CtaBannerSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectSiriusApolloClient(CtaBannerSection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectAnalyticsReporter(CtaBannerSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
