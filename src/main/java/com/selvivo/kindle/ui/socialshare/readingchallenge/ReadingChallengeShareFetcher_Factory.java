/*
 * Supplies ReadingChallengeShareFetcher objects from four providers: a counts fetcher, a
 * SiriusApolloClient, an AnalyticsReporter and a CurrentProfileProvider. Each get() resolves all
 * four in that order and constructs a new fetcher through newInstance.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingChallengeShareFetcher_Factory implements Factory {
  private final Provider countsProvider;

  private final Provider clientProvider;

  private final Provider reporterProvider;

  private final Provider profileProvider;

  public ReadingChallengeShareFetcher_Factory(
      Provider countsProvider,
      Provider clientProvider, Provider reporterProvider,
      Provider profileProvider) {
    this.countsProvider = countsProvider;
    this.clientProvider = clientProvider;
    this.reporterProvider = reporterProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public ReadingChallengeShareFetcher get() {
    // Left-to-right evaluation queries counts, client, reporter, then profile. The counts cast
    // names the concrete GrokReadingChallengeCountsFetcher class, so that provider must yield it
    // or a subclass. Otherwise get() throws before the later providers run.
    return newInstance((GrokReadingChallengeCountsFetcher) countsProvider.get(), (SiriusApolloClient) clientProvider.get(), (AnalyticsReporter) reporterProvider.get(), (CurrentProfileProvider) profileProvider.get());
  }

  public static ReadingChallengeShareFetcher_Factory create(
      Provider countsProvider,
      Provider clientProvider, Provider reporterProvider,
      Provider profileProvider) {
    return new ReadingChallengeShareFetcher_Factory(countsProvider, clientProvider, reporterProvider, profileProvider);
  }

  /**
   * Lets callers pass all four dependencies directly, skipping the providers.
   */
  public static ReadingChallengeShareFetcher newInstance(GrokReadingChallengeCountsFetcher counts,
      SiriusApolloClient client, AnalyticsReporter reporter, CurrentProfileProvider profile) {
    return new ReadingChallengeShareFetcher(counts, client, reporter, profile);
  }
}
