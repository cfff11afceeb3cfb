/*
 * Fills three dependencies of a ShelverShelvesAndTagsSection: a profile provider, an analytics
 * reporter and a WeblabManager. injectMembers calls get on each provider once and assigns each
 * result through this class's own static setters. No other injector is called.
 */
package com.selvivo.kindle.ui.activity.shelver;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ShelverShelvesAndTagsSection_MembersInjector implements MembersInjector<ShelverShelvesAndTagsSection> {
  /**
   * Each field holds a provider rather than an instance, so values are fetched only when
   * injectMembers runs.
   */
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<WeblabManager> injectedWeblabManagerProvider;

  public ShelverShelvesAndTagsSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
  }

  /**
   * Static factory taking the providers in the constructor's order.
   */
  public static MembersInjector<ShelverShelvesAndTagsSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    return new ShelverShelvesAndTagsSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, injectedWeblabManagerProvider);
  }

  @Override
  public void injectMembers(ShelverShelvesAndTagsSection instance) {
    // The profile provider is assigned first, then the analytics reporter, then the WeblabManager.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectInjectedWeblabManager(instance, injectedWeblabManagerProvider.get());
  }

  /**
   * Writes straight into package-private fields, so the section class must stay in this package.
   */
  public static void injectAnalyticsReporter(ShelverShelvesAndTagsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ShelverShelvesAndTagsSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectInjectedWeblabManager(ShelverShelvesAndTagsSection instance,
      WeblabManager injectedWeblabManager) {
    instance.injectedWeblabManager = injectedWeblabManager;
  }
}
