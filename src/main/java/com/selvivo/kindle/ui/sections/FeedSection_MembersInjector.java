/*
 * Sets a FeedSection's dependencies from five providers. The four fields declared in
 * BaseFeedSection go through BaseFeedSection_MembersInjector, and newsfeedAdPlacer goes through
 * this class's own static method. Each injectMembers call reads every provider once, so whether
 * instances are shared depends on how the providers are scoped.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

/**
 * Holds providers rather than values; values are fetched only when injectMembers runs.
 */
public final class FeedSection_MembersInjector implements MembersInjector<FeedSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider;

  public FeedSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.newsfeedAdPlacerProvider = newsfeedAdPlacerProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor.
   */
  public static MembersInjector<FeedSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<NewsfeedAdPlacer> newsfeedAdPlacerProvider) {
    return new FeedSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, preferenceManagerProvider, siriusApolloClientProvider, newsfeedAdPlacerProvider);
  }

  @Override
  public void injectMembers(FeedSection instance) {
    // Base-class fields are set first, then the single field FeedSection adds.
    BaseFeedSection_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseFeedSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseFeedSection_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseFeedSection_MembersInjector.injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectNewsfeedAdPlacer(instance, newsfeedAdPlacerProvider.get());
  }

  /**
   * Writes the package-private field directly, so it can be used on its own without the provider
   * set.
   */
  public static void injectNewsfeedAdPlacer(FeedSection instance, NewsfeedAdPlacer newsfeedAdPlacer) {
    instance.newsfeedAdPlacer = newsfeedAdPlacer;
  }
}
