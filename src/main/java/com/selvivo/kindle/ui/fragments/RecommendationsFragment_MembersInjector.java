package com.selvivo.kindle.ui.fragments;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills RecommendationsFragment's injected fields. The base-class field is set through
 * RnRBaseFragment_MembersInjector.
 */
public final class RecommendationsFragment_MembersInjector implements b_2 {
  private final a_2 currentProfileProvider;
  private final a_2 debugReporterProvider;

  public RecommendationsFragment_MembersInjector(a_2 provider,
      a_2 provider2) {
    this.currentProfileProvider = provider;
    this.debugReporterProvider = provider2;
  }

  public static b_2 create(
      a_2 provider,
      a_2 provider2) {
    return new RecommendationsFragment_MembersInjector(provider, provider2);
  }

  public static void injectDebugReporter(RecommendationsFragment recommendationsFragment,
      AnalyticsReporter analyticsReporter) {
    recommendationsFragment.debugReporter = analyticsReporter;
  }

  public void injectMembers(Object obj) {
    injectMembers((RecommendationsFragment) obj);
  }

  public void injectMembers(RecommendationsFragment recommendationsFragment) {
    // The base-class field is set first, then this class's own field. Each source's get() runs
    // again on every injection.
    RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(recommendationsFragment, (CurrentProfileProvider) this.currentProfileProvider.get());
    injectDebugReporter(recommendationsFragment, (AnalyticsReporter) this.debugReporterProvider.get());
  }
}
