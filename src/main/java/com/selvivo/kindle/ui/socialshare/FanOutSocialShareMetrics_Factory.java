package com.selvivo.kindle.ui.socialshare;

import f5.c_2;

import m5.a_2;

/**
 * Each get() queries both providers and wraps the two results in a new FanOutSocialShareMetrics.
 */
public final class FanOutSocialShareMetrics_Factory implements c_2 {
  private final a_2 clickstreamProvider;

  private final a_2 cloudWatchProvider;

  public FanOutSocialShareMetrics_Factory(
      a_2 clickstreamProvider,
      a_2 cloudWatchProvider) {
    this.clickstreamProvider = clickstreamProvider;
    this.cloudWatchProvider = cloudWatchProvider;
  }

  @Override
  public FanOutSocialShareMetrics get() {
    // The casts are to the concrete classes. Binding either provider to any other class throws
    // ClassCastException here.
    return newInstance((ClickstreamSocialShareMetrics) clickstreamProvider.get(), (CloudWatchSocialShareMetrics) cloudWatchProvider.get());
  }

  public static FanOutSocialShareMetrics_Factory create(
      a_2 clickstreamProvider,
      a_2 cloudWatchProvider) {
    return new FanOutSocialShareMetrics_Factory(clickstreamProvider, cloudWatchProvider);
  }

  public static FanOutSocialShareMetrics newInstance(ClickstreamSocialShareMetrics clickstream,
      CloudWatchSocialShareMetrics cloudWatch) {
    return new FanOutSocialShareMetrics(clickstream, cloudWatch);
  }
}
