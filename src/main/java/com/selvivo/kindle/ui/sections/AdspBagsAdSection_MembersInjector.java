package com.selvivo.kindle.ui.sections;

import adsp.AdspAPIService;
import adsp.AdspWeblabHelper;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the three injected fields of an AdspBagsAdSection that has already been constructed. It
 * never creates the section itself.
 */
public final class AdspBagsAdSection_MembersInjector implements MembersInjector<AdspBagsAdSection> {
  private final Provider<AdspAPIService> adspAPIServiceProvider;

  private final Provider<AdspWeblabHelper> adspRaltetraHelperProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AdspBagsAdSection_MembersInjector(
      Provider<AdspAPIService> adspAPIServiceProvider,
      Provider<AdspWeblabHelper> adspRaltetraHelperProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.adspAPIServiceProvider = adspAPIServiceProvider;
    this.adspRaltetraHelperProvider = adspRaltetraHelperProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<AdspBagsAdSection> create(
      Provider<AdspAPIService> adspAPIServiceProvider,
      Provider<AdspWeblabHelper> adspRaltetraHelperProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AdspBagsAdSection_MembersInjector(adspAPIServiceProvider, adspRaltetraHelperProvider, analyticsReporterProvider);
  }

  /**
   * Each provider is asked once per call, in field order. If a later get() throws, the earlier
   * fields stay assigned and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(AdspBagsAdSection instance) {
    injectAdspAPIService(instance, adspAPIServiceProvider.get());
    injectAdspRaltetraHelper(instance, adspRaltetraHelperProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Static, so a caller can set this one field directly. The value is stored as given, null
   * included.
   */
  public static void injectAdspAPIService(AdspBagsAdSection instance,
      AdspAPIService adspAPIService) {
    instance.adspAPIService = adspAPIService;
  }

  public static void injectAdspRaltetraHelper(AdspBagsAdSection instance,
      AdspWeblabHelper adspRaltetraHelper) {
    instance.adspRaltetraHelper = adspRaltetraHelper;
  }

  public static void injectAnalyticsReporter(AdspBagsAdSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
