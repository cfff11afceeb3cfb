/*
 * Supplies FanOutSocialShareMetrics objects built from one clickstream metrics object and one
 * CloudWatch metrics object. get() resolves both providers and passes them, in that order, to
 * newInstance.
 */
package com.selvivo.kindle.ui.socialshare;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FanOutSocialShareMetrics_Factory implements Factory {
  private final Provider clickstreamProvider;

  private final Provider cloudWatchProvider;

  public FanOutSocialShareMetrics_Factory(
      Provider clickstreamProvider,
      Provider cloudWatchProvider) {
    this.clickstreamProvider = clickstreamProvider;
    this.cloudWatchProvider = cloudWatchProvider;
  }

  @Override
  public FanOutSocialShareMetrics get() {
    // Both casts name concrete classes, not an interface. Each provider must therefore yield
    // exactly that class or a subclass, or get() throws ClassCastException.
    return newInstance((ClickstreamSocialShareMetrics) clickstreamProvider.get(), (CloudWatchSocialShareMetrics) cloudWatchProvider.get());
  }

  public static FanOutSocialShareMetrics_Factory create(
      Provider clickstreamProvider,
      Provider cloudWatchProvider) {
    return new FanOutSocialShareMetrics_Factory(clickstreamProvider, cloudWatchProvider);
  }

  public static FanOutSocialShareMetrics newInstance(ClickstreamSocialShareMetrics clickstream,
      CloudWatchSocialShareMetrics cloudWatch) {
    return new FanOutSocialShareMetrics(clickstream, cloudWatch);
  }
}
