/*
 * Dagger factory that creates a BaseFriendsFragment and fills its analytics reporter, current
 * profile provider and WeblabManager fields. get makes a new instance through newInstance, takes
 * one value from each provider and writes it with BaseFriendsFragment_MembersInjector's static
 * setters, so the result matches building the fragment and then running that injector.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class BaseFriendsFragment_Factory implements Factory<BaseFriendsFragment> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<WeblabManager> injectedWeblabManagerProvider;

  @Override
  public BaseFriendsFragment get() {
    // Each call returns a new fragment with freshly provided fields; nothing is cached here.
    BaseFriendsFragment instance = newInstance();
    BaseFriendsFragment_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseFriendsFragment_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseFriendsFragment_MembersInjector.injectInjectedWeblabManager(instance,
        injectedWeblabManagerProvider.get());
    return instance;
  }

  public BaseFriendsFragment_Factory(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
  }

  public static BaseFriendsFragment_Factory create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<WeblabManager> injectedWeblabManagerProvider) {
    return new BaseFriendsFragment_Factory(analyticsReporterProvider, currentProfileProvider,
        injectedWeblabManagerProvider);
  }

  /**
   * Uses the no-argument constructor; the three injected fields stay null until the setters run.
   */
  public static BaseFriendsFragment newInstance() {
    return new BaseFriendsFragment();
  }
}
