/*
 * Fills three fields of a book self-review section for Dagger. The constructor or create stores
 * one provider per dependency. injectMembers then calls get on each provider in the order profile,
 * analytics, weblab, and passes each result to the matching static setter. The static setters
 * write straight into the section's fields, so they can also be called alone to set a single
 * dependency.
 */
package com.selvivo.kindle.ui.sections.selfreview;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class BookSelfReviewSection_MembersInjector implements MembersInjector<BookSelfReviewSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<WeblabManager> injectedWeblabManagerProvider;

  public BookSelfReviewSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
  }

  public static MembersInjector<BookSelfReviewSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    return new BookSelfReviewSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, injectedWeblabManagerProvider);
  }

  /**
   * Each call asks the providers again, so whether the section receives a shared or a new instance
   * depends on how each provider is bound.
   */
  @Override
  public void injectMembers(BookSelfReviewSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    // The weblab value lands in the section field named weblabManager, not in one named
    // injectedWeblabManager.
    injectInjectedWeblabManager(instance, injectedWeblabManagerProvider.get());
  }

  public static void injectCurrentProfileProvider(BookSelfReviewSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(BookSelfReviewSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectInjectedWeblabManager(BookSelfReviewSection instance,
      WeblabManager injectedWeblabManager) {
    instance.weblabManager = injectedWeblabManager;
  }
}
