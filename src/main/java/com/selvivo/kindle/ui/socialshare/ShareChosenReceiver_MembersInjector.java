/*
 * Sets the metrics field of an existing ShareChosenReceiver instead of constructing one. Each
 * injection asks the stored provider for a SocialShareMetrics value and writes it straight into
 * the instance.
 */
package com.selvivo.kindle.ui.socialshare;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareChosenReceiver_MembersInjector implements MembersInjector {
  private final Provider metricsProvider;

  public ShareChosenReceiver_MembersInjector(Provider metricsProvider) {
    this.metricsProvider = metricsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast makes Java pick the more specific overload below, so this call does not recurse
    // into itself. A non-receiver argument throws ClassCastException.
    injectMembers((ShareChosenReceiver) instance);
  }

  public void injectMembers(ShareChosenReceiver instance) {
    injectMetrics(instance, (SocialShareMetrics) metricsProvider.get());
  }

  public static MembersInjector create(
      Provider metricsProvider) {
    return new ShareChosenReceiver_MembersInjector(metricsProvider);
  }

  public static void injectMetrics(ShareChosenReceiver instance, SocialShareMetrics metrics) {
    // The direct field write requires metrics to be visible from this package.
    instance.metrics = metrics;
  }
}
