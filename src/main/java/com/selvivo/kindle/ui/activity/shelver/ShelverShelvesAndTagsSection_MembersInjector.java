package com.selvivo.kindle.ui.activity.shelver;

import raltetra.RaltetraManager;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * This fills the three injected fields of ShelverShelvesAndTagsSection. No base-class members are
 * injected here.
 */
public final class ShelverShelvesAndTagsSection_MembersInjector implements b_2<ShelverShelvesAndTagsSection> {
  private final a_2<CurrentProfileProvider> currentProfileProvider;

  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  private final a_2<RaltetraManager> injectedRaltetraManagerProvider;

  public ShelverShelvesAndTagsSection_MembersInjector(
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<RaltetraManager> injectedRaltetraManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.injectedRaltetraManagerProvider = injectedRaltetraManagerProvider;
  }

  public static b_2<ShelverShelvesAndTagsSection> create(
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<RaltetraManager> injectedRaltetraManagerProvider) {
    return new ShelverShelvesAndTagsSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, injectedRaltetraManagerProvider);
  }

  /**
   * Each source's get() is called on every injection, in the order profile, analytics, raltetra.
   */
  @Override
  public void injectMembers(ShelverShelvesAndTagsSection instance) {
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectInjectedRaltetraManager(instance, injectedRaltetraManagerProvider.get());
  }

  public static void injectAnalyticsReporter(ShelverShelvesAndTagsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(ShelverShelvesAndTagsSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  /**
   * This writes the field directly, so it must stay non-private in this package.
   */
  public static void injectInjectedRaltetraManager(ShelverShelvesAndTagsSection instance,
      RaltetraManager injectedRaltetraManager) {
    instance.injectedRaltetraManager = injectedRaltetraManager;
  }
}
