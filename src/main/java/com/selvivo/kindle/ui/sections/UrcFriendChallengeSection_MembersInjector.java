/*
 * Hands an analytics reporter and an Apollo client to a UrcFriendChallengeSection after it has
 * been built. The constructor or create stores two Providers. injectMembers takes one value from
 * each and passes it to a static setter that assigns the field.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UrcFriendChallengeSection_MembersInjector implements MembersInjector<UrcFriendChallengeSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  public UrcFriendChallengeSection_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
  }

  public static MembersInjector<UrcFriendChallengeSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider) {
    return new UrcFriendChallengeSection_MembersInjector(analyticsReporterProvider, siriusApolloClientProvider);
  }

  @Override
  public void injectMembers(UrcFriendChallengeSection instance) {
    // The order matches the constructor's parameter order, reporter then client, and each get()
    // runs again on every call.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
  }

  public static void injectAnalyticsReporter(UrcFriendChallengeSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectSiriusApolloClient(UrcFriendChallengeSection instance,
      SiriusApolloClient siriusApolloClient) {
    // Overwrites any client already assigned, so calling injectMembers again replaces both fields
    // with fresh Provider results.
    instance.siriusApolloClient = siriusApolloClient;
  }
}
