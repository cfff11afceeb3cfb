package com.selvivo.kindle.ui.socialshare.readingchallenge;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import f5.c_2;

import m5.a_2;

/**
 * The four providers are queried left to right: counts, client, reporter, profile. They share one
 * declared type, so the constructor order must match the casts in get().
 */
public final class ReadingChallengeShareFetcher_Factory implements c_2 {
  private final a_2 countsProvider;

  private final a_2 clientProvider;

  private final a_2 reporterProvider;

  private final a_2 profileProvider;

  public ReadingChallengeShareFetcher_Factory(
      a_2 countsProvider,
      a_2 clientProvider, a_2 reporterProvider,
      a_2 profileProvider) {
    this.countsProvider = countsProvider;
    this.clientProvider = clientProvider;
    this.reporterProvider = reporterProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public ReadingChallengeShareFetcher get() {
    // countsProvider is cast to the concrete GrokReadingChallengeCountsFetcher. Binding any other
    // counts class fails here with ClassCastException.
    return newInstance((GrokReadingChallengeCountsFetcher) countsProvider.get(), (SiriusApolloClient) clientProvider.get(), (AnalyticsReporter) reporterProvider.get(), (CurrentProfileProvider) profileProvider.get());
  }

  public static ReadingChallengeShareFetcher_Factory create(
      a_2 countsProvider,
      a_2 clientProvider, a_2 reporterProvider,
      a_2 profileProvider) {
    return new ReadingChallengeShareFetcher_Factory(countsProvider, clientProvider, reporterProvider, profileProvider);
  }

  public static ReadingChallengeShareFetcher newInstance(GrokReadingChallengeCountsFetcher counts,
      SiriusApolloClient client, AnalyticsReporter reporter, CurrentProfileProvider profile) {
    return new ReadingChallengeShareFetcher(counts, client, reporter, profile);
  }
}
