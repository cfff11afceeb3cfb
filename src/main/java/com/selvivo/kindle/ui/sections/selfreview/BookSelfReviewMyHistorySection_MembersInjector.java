/*
 * Fills the dependency fields of a BookSelfReviewMyHistorySection for Dagger. An injector holds
 * one Provider per dependency, and injectMembers asks each provider for its value and passes it to
 * the matching static inject method, which writes it straight into the section's field. The static
 * methods can also be called on their own to set a single field.
 */
package com.selvivo.kindle.ui.sections.selfreview;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class BookSelfReviewMyHistorySection_MembersInjector implements MembersInjector<BookSelfReviewMyHistorySection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  public BookSelfReviewMyHistorySection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  /**
   * Does the same as the constructor: it only stores the four providers and resolves none of them,
   * so no dependency is obtained until injectMembers runs.
   */
  public static MembersInjector<BookSelfReviewMyHistorySection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    return new BookSelfReviewMyHistorySection_MembersInjector(currentProfileProvider, analyticsReporterProvider, siriusApolloClientProvider, weblabManagerProvider);
  }

  @Override
  public void injectMembers(BookSelfReviewMyHistorySection instance) {
    // Providers are queried in this order at injection time; if a get call throws, the fields
    // after it stay unset because each assignment happens only after its own get returns.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  public static void injectAnalyticsReporter(BookSelfReviewMyHistorySection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectCurrentProfileProvider(BookSelfReviewMyHistorySection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  /**
   * The siriusApolloClient field receives the SiriusApolloClient value.
   */
  public static void injectSiriusApolloClient(BookSelfReviewMyHistorySection instance,
      SiriusApolloClient siriusApolloClient) {
    instance.siriusApolloClient = siriusApolloClient;
  }

  public static void injectWeblabManager(BookSelfReviewMyHistorySection instance,
      WeblabManager weblabManager) {
    // The value goes into the field named injectedWeblabManager, not one matching the parameter
    // name, so renaming that field means changing this line too.
    instance.injectedWeblabManager = weblabManager;
  }
}
