package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.raltetra.RaltetraManager;

/**
 * Assigns the analytics reporter, current profile provider and raltetra manager fields on a
 * BaseFriendsFragment.
 */
public final class BaseFriendsFragment_MembersInjector implements MembersInjector<BaseFriendsFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<RaltetraManager> injectedRaltetraManagerProvider;

  /**
   * Each provider is queried once per call, in field order.
   */
  @Override
  public void injectMembers(BaseFriendsFragment instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectInjectedRaltetraManager(instance, injectedRaltetraManagerProvider.get());
  }

  /**
   * The constructor argument order matches the order create and the factory pass the providers.
   */
  public BaseFriendsFragment_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<RaltetraManager> injectedRaltetraManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.injectedRaltetraManagerProvider = injectedRaltetraManagerProvider;
  }

  public static MembersInjector<BaseFriendsFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<RaltetraManager> injectedRaltetraManagerProvider) {
    return new BaseFriendsFragment_MembersInjector(analyticsReporterProvider, currentProfileProvider,
        injectedRaltetraManagerProvider);
  }

  public static void injectAnalyticsReporter(BaseFriendsFragment instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(BaseFriendsFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  /**
   * The target field is named injectedRaltetraManager, not raltetraManager.
   */
  public static void injectInjectedRaltetraManager(BaseFriendsFragment instance,
      RaltetraManager injectedRaltetraManager) {
    instance.injectedRaltetraManager = injectedRaltetraManager;
  }
}
