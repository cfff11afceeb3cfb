package com.selvivo.kindle.ui.socialshare.readingchallenge;

import kca.BaseKcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import f5.c_2;

import m5.a_2;

/**
 * Needs both a BaseKcaService and the CurrentProfileProvider. On every get(), the service provider is
 * queried before the profile provider.
 */
public final class GrokReadingChallengeCountsFetcher_Factory implements c_2 {
  private final a_2 kcaServiceProvider;

  private final a_2 profileProvider;

  public GrokReadingChallengeCountsFetcher_Factory(a_2 kcaServiceProvider,
      a_2 profileProvider) {
    this.kcaServiceProvider = kcaServiceProvider;
    this.profileProvider = profileProvider;
  }

  @Override
  public GrokReadingChallengeCountsFetcher get() {
    return newInstance((BaseKcaService) kcaServiceProvider.get(), (CurrentProfileProvider) profileProvider.get());
  }

  public static GrokReadingChallengeCountsFetcher_Factory create(
      a_2 kcaServiceProvider, a_2 profileProvider) {
    // Both parameters share a declared type, so passing them swapped compiles and then fails with
    // ClassCastException in get().
    return new GrokReadingChallengeCountsFetcher_Factory(kcaServiceProvider, profileProvider);
  }

  public static GrokReadingChallengeCountsFetcher newInstance(BaseKcaService kcaService,
      CurrentProfileProvider profile) {
    return new GrokReadingChallengeCountsFetcher(kcaService, profile);
  }
}
