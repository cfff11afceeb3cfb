/*
 * Supplies GrokReadingChallengeCountsFetcher objects from a KcaService provider and a
 * CurrentProfileProvider provider. Both providers are stored at construction. Each get() resolves
 * both, casts them, and passes them to newInstance, which constructs a new fetcher.
 */
package com.selvivo.kindle.ui.socialshare.readingchallenge;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Needs both a KcaService and the CurrentProfileProvider. On every get(), the service provider is
 * queried before the profile provider.
 */
public final class GrokReadingChallengeCountsFetcher_Factory implements Factory {
  private final Provider kcaServiceProvider;

  private final Provider profileProvider;

  public GrokReadingChallengeCountsFetcher_Factory(Provider kcaServiceProvider,
      Provider profileProvider) {
    this.kcaServiceProvider = kcaServiceProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public GrokReadingChallengeCountsFetcher get() {
    // A cast failure on the service stops the profile provider from being called.
    return newInstance((KcaService) kcaServiceProvider.get(), (CurrentProfileProvider) profileProvider.get());
  }

  public static GrokReadingChallengeCountsFetcher_Factory create(
      Provider kcaServiceProvider, Provider profileProvider) {
    return new GrokReadingChallengeCountsFetcher_Factory(kcaServiceProvider, profileProvider);
  }

  /**
   * Takes the service and profile directly, bypassing both providers.
   */
  public static GrokReadingChallengeCountsFetcher newInstance(KcaService kcaService,
      CurrentProfileProvider profile) {
    return new GrokReadingChallengeCountsFetcher(kcaService, profile);
  }
}
