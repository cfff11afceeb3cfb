/*
 * Supplies AccountLinkChangeWorker.AccountLinkChangeWorkerFactory instances built from a profile
 * provider and an analytics tracker. get() fetches both from the two held ia.a_2 objects on every
 * call and passes them to newInstance, so each call yields a fresh worker factory.
 */
package com.selvivo.kindle.application;

import ba.e;

import com.selvivo.kindle.analytics.AnalyticsTracker;

import app.config.ProfileProvider;

public final class AccountLinkChangeWorkerFactoryFactory implements e {
  private final ia.a_2 profileProvider;

  private final ia.a_2 analyticsReporter;

  public AccountLinkChangeWorkerFactoryFactory(ia.a_2 profileProvider,
      ia.a_2 analyticsReporter) {
    this.profileProvider = profileProvider;
    this.analyticsReporter = analyticsReporter;
  }

  @Override
  public AccountLinkChangeWorker.AccountLinkChangeWorkerFactory get() {
    // The casts require the held objects to return a ProfileProvider and an AnalyticsTracker; any
    // other type throws ClassCastException.
    return newInstance((ProfileProvider) profileProvider.get(), (AnalyticsTracker) analyticsReporter.get());
  }

  public static AccountLinkChangeWorkerFactoryFactory create(ia.a_2 profileProvider,
      ia.a_2 analyticsReporter) {
    return new AccountLinkChangeWorkerFactoryFactory(profileProvider, analyticsReporter);
  }

  public static AccountLinkChangeWorker.AccountLinkChangeWorkerFactory newInstance(
      ProfileProvider profileProvider, AnalyticsTracker analyticsReporter) {
    return new AccountLinkChangeWorker.AccountLinkChangeWorkerFactory(profileProvider, analyticsReporter);
  }
}
