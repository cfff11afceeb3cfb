/*
 * Fills a TopicListAdapter's analytics field from an injected provider. The provider is kept from
 * construction, and each injectMembers call asks it for a reporter and stores that reporter in the
 * adapter's analyticsTracker field through the static helper, which can also be called directly
 * with a reporter already in hand.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TopicListAdapter_MembersInjector implements MembersInjector<TopicListAdapter> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public TopicListAdapter_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<TopicListAdapter> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new TopicListAdapter_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(TopicListAdapter instance) {
    // Provider.get() is called on every injection, so the provider's scoping decides whether
    // adapters share one reporter.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.TopicListAdapter.analyticsReporter")
  public static void injectAnalyticsReporter(TopicListAdapter instance,
      AnalyticsReporter analyticsReporter) {
    // The helper only assigns the field; the reporter is written as given, null included.
    instance.analyticsTracker = analyticsReporter;
  }
}
