package com.selvivo.kindle.ui.socialshare.readingchallenge;

import android.content.Context;

import f5.c_2;

import m5.a_2;

/**
 * The five providers all share one declared type and are queried in declared order on each get().
 * Swapping any pair at construction compiles but fails at the casts.
 */
public final class ReadingChallengeShareSource_Factory_Factory implements c_2 {
  private final a_2 contextProvider;

  private final a_2 colorsProvider;

  private final a_2 liveFetcherProvider;

  private final a_2 linkFetcherProvider;

  private final a_2 linkMetricsProvider;

  public ReadingChallengeShareSource_Factory_Factory(a_2 contextProvider,
      a_2 colorsProvider,
      a_2 liveFetcherProvider,
      a_2 linkFetcherProvider,
      a_2 linkMetricsProvider) {
    this.contextProvider = contextProvider;
    this.colorsProvider = colorsProvider;
    this.liveFetcherProvider = liveFetcherProvider;
    this.linkFetcherProvider = linkFetcherProvider;
    this.linkMetricsProvider = linkMetricsProvider;
  }

  @Override
  public ReadingChallengeShareSource.Factory get() {
    // linkMetrics is cast to the concrete CloudWatchReadingChallengeShareLinkMetrics rather than a
    // broader type. Only that class or a subclass can be bound for it.
    return newInstance((Context) contextProvider.get(), (ReadingChallengeCardColorsProvider) colorsProvider.get(), (ReadingChallengeProgressFetcher) liveFetcherProvider.get(), (ReadingChallengeShareLinkFetcher) linkFetcherProvider.get(), (CloudWatchReadingChallengeShareLinkMetrics) linkMetricsProvider.get());
  }

  public static ReadingChallengeShareSource_Factory_Factory create(
      a_2 contextProvider,
      a_2 colorsProvider,
      a_2 liveFetcherProvider,
      a_2 linkFetcherProvider,
      a_2 linkMetricsProvider) {
    return new ReadingChallengeShareSource_Factory_Factory(contextProvider, colorsProvider, liveFetcherProvider, linkFetcherProvider, linkMetricsProvider);
  }

  public static ReadingChallengeShareSource.Factory newInstance(Context context,
      ReadingChallengeCardColorsProvider colors,
      ReadingChallengeProgressFetcher liveFetcher,
      ReadingChallengeShareLinkFetcher linkFetcher,
      CloudWatchReadingChallengeShareLinkMetrics linkMetrics) {
    return new ReadingChallengeShareSource.Factory(context, colors, liveFetcher, linkFetcher, linkMetrics);
  }
}
