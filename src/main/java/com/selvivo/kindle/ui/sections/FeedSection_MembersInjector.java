package com.selvivo.kindle.ui.sections;

import com.selvivo.android.util.PreferenceManager;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.utils.ad.NewsfeedAdPlacer;

import com.selvivo.kindle.apollo.SiriusApolloClient;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Fills FeedSection's injected fields. The four fields declared on BaseFeedSection go through
 * BaseFeedSection_MembersInjector's static setters, then newsfeedAdPlacer is set here. Each call
 * to injectMembers fetches fresh values from the fields.
 */
public final class FeedSection_MembersInjector implements b_2<FeedSection> {
  private final a_2<CurrentProfileProvider> currentProfileProvider;

  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  private final a_2<PreferenceManager> preferenceManagerProvider;

  private final a_2<SiriusApolloClient> siriusApolloClientProvider;

  private final a_2<NewsfeedAdPlacer> newsfeedAdPlacerProvider;

  public FeedSection_MembersInjector(
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<PreferenceManager> preferenceManagerProvider,
      a_2<SiriusApolloClient> siriusApolloClientProvider,
      a_2<NewsfeedAdPlacer> newsfeedAdPlacerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.newsfeedAdPlacerProvider = newsfeedAdPlacerProvider;
  }

  public static b_2<FeedSection> create(
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<PreferenceManager> preferenceManagerProvider,
      a_2<SiriusApolloClient> siriusApolloClientProvider,
      a_2<NewsfeedAdPlacer> newsfeedAdPlacerProvider) {
    return new FeedSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, preferenceManagerProvider, siriusApolloClientProvider, newsfeedAdPlacerProvider);
  }

  @Override
  public void injectMembers(FeedSection instance) {
    // These fields live in the base class, so its injector's setters assign them.
    BaseFeedSection_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseFeedSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseFeedSection_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseFeedSection_MembersInjector.injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectNewsfeedAdPlacer(instance, newsfeedAdPlacerProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the field must stay visible within this
   * package.
   */
  public static void injectNewsfeedAdPlacer(FeedSection instance, NewsfeedAdPlacer newsfeedAdPlacer) {
    instance.newsfeedAdPlacer = newsfeedAdPlacer;
  }
}
