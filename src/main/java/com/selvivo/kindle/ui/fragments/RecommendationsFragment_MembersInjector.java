/*
 * Fills a RecommendationsFragment's injected fields. injectMembers asks each of its two providers
 * for a value at injection time, sets the current profile provider through the base fragment's
 * injector helper, and then sets the fragment's own debugReporter.
 */
package com.selvivo.kindle.ui.fragments;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class RecommendationsFragment_MembersInjector implements MembersInjector {
  private final Provider currentProfileProvider;
  private final Provider debugReporterProvider;

  public RecommendationsFragment_MembersInjector(Provider currentProfileProvider,
      Provider debugReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.debugReporterProvider = debugReporterProvider;
  }

  public static MembersInjector create(
      Provider currentProfileProvider,
      Provider debugReporterProvider) {
    return new RecommendationsFragment_MembersInjector(currentProfileProvider, debugReporterProvider);
  }

  public static void injectDebugReporter(RecommendationsFragment recommendationsFragment,
      AnalyticsReporter analyticsReporter) {
    recommendationsFragment.debugReporter = analyticsReporter;
  }

  public void injectMembers(Object instance) {
    // The untyped entry point casts and delegates; an argument of any other type throws
    // ClassCastException.
    injectMembers((RecommendationsFragment) instance);
  }

  public void injectMembers(RecommendationsFragment recommendationsFragment) {
    // The profile field is declared on RnRBaseFragment, so its static setter there is reused
    // instead of writing the field here.
    RnRBaseFragment_MembersInjector.injectCurrentProfileProvider(recommendationsFragment, (CurrentProfileProvider) this.currentProfileProvider.get());
    injectDebugReporter(recommendationsFragment, (AnalyticsReporter) this.debugReporterProvider.get());
  }
}
