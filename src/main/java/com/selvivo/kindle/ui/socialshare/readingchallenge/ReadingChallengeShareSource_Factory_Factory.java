/*
 * Supplies ReadingChallengeShareSource.Factory objects from five providers: a Context, card
 * colors, a progress fetcher, a share-link fetcher and share-link metrics. Each get() resolves all
 * five and passes them to newInstance.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReadingChallengeShareSource_Factory_Factory implements Factory {
  private final Provider contextProvider;

  private final Provider colorsProvider;

  private final Provider liveFetcherProvider;

  private final Provider linkFetcherProvider;

  private final Provider linkMetricsProvider;

  public ReadingChallengeShareSource_Factory_Factory(Provider contextProvider,
      Provider colorsProvider,
      Provider liveFetcherProvider,
      Provider linkFetcherProvider,
      Provider linkMetricsProvider) {
    this.contextProvider = contextProvider;
    this.colorsProvider = colorsProvider;
    this.liveFetcherProvider = liveFetcherProvider;
    this.linkFetcherProvider = linkFetcherProvider;
    this.linkMetricsProvider = linkMetricsProvider;
  }

  @Override
  public ReadingChallengeShareSource.Factory get() {
    // Providers are queried left to right: context, colors, liveFetcher, linkFetcher, linkMetrics.
    // The first failing cast stops the rest. Colors and the two fetchers are cast to their
    // declared parameter types. The metrics value must be the concrete
    // CloudWatchReadingChallengeShareLinkMetrics class or a subclass.
    return newInstance((Context) contextProvider.get(), (ReadingChallengeCardColorsProvider) colorsProvider.get(), (ReadingChallengeProgressFetcher) liveFetcherProvider.get(), (ReadingChallengeShareLinkFetcher) linkFetcherProvider.get(), (CloudWatchReadingChallengeShareLinkMetrics) linkMetricsProvider.get());
  }

  public static ReadingChallengeShareSource_Factory_Factory create(
      Provider contextProvider,
      Provider colorsProvider,
      Provider liveFetcherProvider,
      Provider linkFetcherProvider,
      Provider linkMetricsProvider) {
    return new ReadingChallengeShareSource_Factory_Factory(contextProvider, colorsProvider, liveFetcherProvider, linkFetcherProvider, linkMetricsProvider);
  }

  /**
   * Takes the five dependencies directly. Each call constructs a new
   * ReadingChallengeShareSource.Factory.
   */
  public static ReadingChallengeShareSource.Factory newInstance(Context context,
      ReadingChallengeCardColorsProvider colors,
      ReadingChallengeProgressFetcher liveFetcher,
      ReadingChallengeShareLinkFetcher linkFetcher,
      CloudWatchReadingChallengeShareLinkMetrics linkMetrics) {
    return new ReadingChallengeShareSource.Factory(context, colors, liveFetcher, linkFetcher, linkMetrics);
  }
}
