package com.selvivo.kindle.ui.socialshare;

import e5.b_2;

import m5.a_2;

/**
 * Fills the metrics field of an existing ShareChosenReceiver instead of constructing one.
 */
public final class ShareChosenReceiver_MembersInjector implements b_2 {
  private final a_2 metricsProvider;

  public ShareChosenReceiver_MembersInjector(a_2 metricsProvider) {
    this.metricsProvider = metricsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Passing anything other than a ShareChosenReceiver throws ClassCastException.
    injectMembers((ShareChosenReceiver) instance);
  }

  public void injectMembers(ShareChosenReceiver instance) {
    injectMetrics(instance, (SocialShareMetrics) metricsProvider.get());
  }

  public static b_2 create(
      a_2 metricsProvider) {
    return new ShareChosenReceiver_MembersInjector(metricsProvider);
  }

  public static void injectMetrics(ShareChosenReceiver instance, SocialShareMetrics metrics) {
    // This is a direct field write, so metrics must stay visible within the package. Each
    // injectMembers call queries the provider again.
    instance.metrics = metrics;
  }
}
