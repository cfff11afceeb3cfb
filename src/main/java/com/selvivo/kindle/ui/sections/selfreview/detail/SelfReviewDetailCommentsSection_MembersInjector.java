/*
 * Dagger injector for a self-review detail comments section that fills two fields, the current
 * profile provider and the analytics reporter. The providers given to the constructor or to create
 * are kept as final fields. injectMembers resolves each one with get, profile first, and writes
 * the values through the two static setters. Other code may also call those setters to set one
 * field at a time.
 */
package com.selvivo.kindle.ui.sections.selfreview.detail;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

public final class SelfReviewDetailCommentsSection_MembersInjector implements MembersInjector<SelfReviewDetailCommentsSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public SelfReviewDetailCommentsSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<SelfReviewDetailCommentsSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new SelfReviewDetailCommentsSection_MembersInjector(currentProfileProvider, analyticsReporterProvider);
  }

  /**
   * Calling this twice resolves both providers again and overwrites whatever the fields held.
   */
  @Override
  public void injectMembers(SelfReviewDetailCommentsSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectCurrentProfileProvider(SelfReviewDetailCommentsSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(SelfReviewDetailCommentsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
