/*
 * Fills three fields of an existing BaseFriendsFragment from Dagger providers: the analytics
 * reporter, the current profile provider and the WeblabManager. injectMembers asks each provider
 * for a value on every call and assigns the values in that order. The static per-field setters are
 * public, and BaseFriendsFragment_Factory reuses them on the fragments it creates.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class BaseFriendsFragment_MembersInjector implements MembersInjector<BaseFriendsFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<WeblabManager> injectedWeblabManagerProvider;

  @Override
  public void injectMembers(BaseFriendsFragment instance) {
    // Every injection queries each provider again, so whether two fragments share an object
    // depends on how each provider is scoped.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectInjectedWeblabManager(instance, injectedWeblabManagerProvider.get());
  }

  public BaseFriendsFragment_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
  }

  public static MembersInjector<BaseFriendsFragment> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    return new BaseFriendsFragment_MembersInjector(analyticsReporterProvider, currentProfileProvider,
        injectedWeblabManagerProvider);
  }

  public static void injectAnalyticsReporter(BaseFriendsFragment instance,
      AnalyticsReporter analyticsReporter) {
    // Each setter writes its field directly and replaces any earlier value; a null from a provider
    // is stored as is.
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(BaseFriendsFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectInjectedWeblabManager(BaseFriendsFragment instance,
      WeblabManager injectedWeblabManager) {
    instance.injectedWeblabManager = injectedWeblabManager;
  }
}
