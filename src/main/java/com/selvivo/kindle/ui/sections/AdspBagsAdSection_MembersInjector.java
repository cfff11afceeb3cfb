/*
 * Fills three fields of an AdspBagsAdSection after the section already exists, following Dagger's
 * MembersInjector contract. The constructor or create stores one javax.inject Provider for each
 * dependency. injectMembers asks each Provider for a value and passes it to a static setter, which
 * writes the field directly. The static setters can also be called alone with a value obtained
 * some other way.
 */
package com.selvivo.kindle.ui.sections;

import adsp.AdspAPIService;
import adsp.AdspWeblabHelper;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdspBagsAdSection_MembersInjector implements MembersInjector<AdspBagsAdSection> {
  private final Provider<AdspAPIService> adspAPIServiceProvider;

  private final Provider<AdspWeblabHelper> adspWeblabHelperProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AdspBagsAdSection_MembersInjector(
      Provider<AdspAPIService> adspAPIServiceProvider,
      Provider<AdspWeblabHelper> adspWeblabHelperProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.adspAPIServiceProvider = adspAPIServiceProvider;
    this.adspWeblabHelperProvider = adspWeblabHelperProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<AdspBagsAdSection> create(
      Provider<AdspAPIService> adspAPIServiceProvider,
      Provider<AdspWeblabHelper> adspWeblabHelperProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AdspBagsAdSection_MembersInjector(adspAPIServiceProvider, adspWeblabHelperProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(AdspBagsAdSection instance) {
    // Each get() runs again on every injectMembers call, so whether two sections share one service
    // depends on the binding behind the Provider, not on this class.
    injectAdspAPIService(instance, adspAPIServiceProvider.get());
    injectAdspWeblabHelper(instance, adspWeblabHelperProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAdspAPIService(AdspBagsAdSection instance,
      AdspAPIService adspAPIService) {
    // The setter writes the field directly, so the field must be visible from this package; making
    // it private in AdspBagsAdSection would stop this line from compiling.
    instance.adspAPIService = adspAPIService;
  }

  public static void injectAdspWeblabHelper(AdspBagsAdSection instance,
      AdspWeblabHelper adspWeblabHelper) {
    instance.adspWeblabHelper = adspWeblabHelper;
  }

  public static void injectAnalyticsReporter(AdspBagsAdSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
