/*
 * Fills the five dependency fields of a BuyButtonWidget from Dagger providers. The constructor or
 * the static create factory stores one Provider per dependency. injectMembers then calls get() on
 * each provider in a fixed order and passes the value to the matching static inject method, which
 * writes the widget field directly without a setter. So those widget fields must be accessible
 * from this package.
 */
package com.selvivo.kindle.ui.widgets;

import ageverification.AgeVerificationManager;

import buylinks.BuyLinksRepository;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.analytics.BuyButtonMetricsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

/**
 * Holds providers rather than values, so each injectMembers call asks them again. Whether a widget
 * gets a new object or a shared one depends on the binding behind each Provider, not on this
 * class.
 */
public final class BuyButtonWidget_MembersInjector implements MembersInjector<BuyButtonWidget> {
  private final Provider<WeblabManager> weblabManagerProvider;

  private final Provider<BuyLinksRepository> buyLinksRepositoryProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AgeVerificationManager> ageVerificationManagerProvider;

  private final Provider<BuyButtonMetricsReporter> buyButtonMetricsReporterProvider;

  public BuyButtonWidget_MembersInjector(
      Provider<WeblabManager> weblabManagerProvider, Provider<BuyLinksRepository> buyLinksRepositoryProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AgeVerificationManager> ageVerificationManagerProvider,
      Provider<BuyButtonMetricsReporter> buyButtonMetricsReporterProvider) {
    this.weblabManagerProvider = weblabManagerProvider;
    this.buyLinksRepositoryProvider = buyLinksRepositoryProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.ageVerificationManagerProvider = ageVerificationManagerProvider;
    this.buyButtonMetricsReporterProvider = buyButtonMetricsReporterProvider;
  }

  /**
   * Argument order matches the constructor, and each Provider is stored unchanged. None is called
   * here, so a null provider only fails later, when injectMembers calls get() on it.
   */
  public static MembersInjector<BuyButtonWidget> create(
      Provider<WeblabManager> weblabManagerProvider, Provider<BuyLinksRepository> buyLinksRepositoryProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AgeVerificationManager> ageVerificationManagerProvider,
      Provider<BuyButtonMetricsReporter> buyButtonMetricsReporterProvider) {
    return new BuyButtonWidget_MembersInjector(
        weblabManagerProvider,
        buyLinksRepositoryProvider,
        analyticsReporterProvider,
        ageVerificationManagerProvider,
        buyButtonMetricsReporterProvider);
  }

  /**
   * The static inject methods can be called on their own with a ready value. They skip the stored
   * Provider fields entirely.
   */
  public static void injectWeblabManager(BuyButtonWidget instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }

  public static void injectBuyLinksRepository(BuyButtonWidget instance,
      BuyLinksRepository buyLinksRepository) {
    instance.buyLinksRepository = buyLinksRepository;
  }

  public static void injectAnalyticsReporter(BuyButtonWidget instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectAgeVerificationManager(BuyButtonWidget instance,
      AgeVerificationManager ageVerificationManager) {
    instance.ageVerificationManager = ageVerificationManager;
  }

  public static void injectBuyButtonMetricsReporter(BuyButtonWidget instance,
      BuyButtonMetricsReporter buyButtonMetricsReporter) {
    instance.buyButtonMetricsReporter = buyButtonMetricsReporter;
  }

  @Override
  public void injectMembers(BuyButtonWidget instance) {
    // Each get() runs just before its own assignment. If a provider throws partway through, the
    // fields set by earlier lines stay set and the later fields keep their previous values.
    injectWeblabManager(instance, weblabManagerProvider.get());
    injectBuyLinksRepository(instance, buyLinksRepositoryProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAgeVerificationManager(instance, ageVerificationManagerProvider.get());
    injectBuyButtonMetricsReporter(instance, buyButtonMetricsReporterProvider.get());
  }
}
