/*
 * Dagger members injector that fills four fields of a ListopiaFeaturedListsEntryPointSection:
 * analytics reporter, Apollo client, profile provider and app config. The constructor and create
 * take the providers in that order, and injectMembers uses the same order: it calls get on each
 * provider, casts the result and passes it to the matching static setter. Each setter writes one
 * field and can also be called alone.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.MobileApolloClient;

import com.selvivo.kindle.application.AppConfig;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class ListopiaFeaturedListsEntryPointSection_MembersInjector implements MembersInjector<ListopiaFeaturedListsEntryPointSection> {
  /**
   * All four providers are raw, so their values are typed only by the casts in injectMembers.
   */
  private final Provider analyticsReporterProvider;

  private final Provider mobileApolloClientProvider;

  private final Provider currentProfileProvider;

  private final Provider appConfigProvider;

  /**
   * Argument order matters: all four parameters share one raw type, so swapping two still compiles
   * but throws ClassCastException when injectMembers casts.
   */
  public ListopiaFeaturedListsEntryPointSection_MembersInjector(
      Provider analyticsReporterProvider,
      Provider mobileApolloClientProvider,
      Provider currentProfileProvider,
      Provider appConfigProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.mobileApolloClientProvider = mobileApolloClientProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static MembersInjector<ListopiaFeaturedListsEntryPointSection> create(
      Provider analyticsReporterProvider,
      Provider mobileApolloClientProvider,
      Provider currentProfileProvider,
      Provider appConfigProvider) {
    return new ListopiaFeaturedListsEntryPointSection_MembersInjector(analyticsReporterProvider, mobileApolloClientProvider, currentProfileProvider, appConfigProvider);
  }

  @Override
  public void injectMembers(ListopiaFeaturedListsEntryPointSection instance) {
    // Each provider is read again on every call, and the fields are assigned in order: reporter,
    // Apollo client, profile provider, config.
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectMobileApolloClient(instance, (MobileApolloClient) mobileApolloClientProvider.get());
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
    // If this cast fails, the first three fields are already set when the exception leaves
    // injectMembers.
    injectAppConfig(instance, (AppConfig) appConfigProvider.get());
  }

  public static void injectAnalyticsReporter(ListopiaFeaturedListsEntryPointSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectMobileApolloClient(ListopiaFeaturedListsEntryPointSection instance,
      MobileApolloClient mobileApolloClient) {
    instance.mobileApolloClient = mobileApolloClient;
  }

  public static void injectCurrentProfileProvider(
      ListopiaFeaturedListsEntryPointSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAppConfig(ListopiaFeaturedListsEntryPointSection instance,
      AppConfig appConfig) {
    // Plain field write; the section's field must be visible within the package.
    instance.appConfig = appConfig;
  }
}
