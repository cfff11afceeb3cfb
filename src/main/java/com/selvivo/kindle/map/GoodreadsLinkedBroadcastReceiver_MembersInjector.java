/*
 * Implements Dagger's MembersInjector for GoodreadsLinkedBroadcastReceiver by copying an
 * AnalyticsReporter from a Provider into the receiver's analyticsReporter field. Callers build it
 * through create and then call injectMembers on each receiver instance.
 */
package com.selvivo.kindle.map;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GoodreadsLinkedBroadcastReceiver_MembersInjector
    implements MembersInjector<GoodreadsLinkedBroadcastReceiver> {
  /**
   * Queried once per injectMembers call rather than once at construction.
   */
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public GoodreadsLinkedBroadcastReceiver_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<GoodreadsLinkedBroadcastReceiver> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new GoodreadsLinkedBroadcastReceiver_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(GoodreadsLinkedBroadcastReceiver instance) {
    // Whether successive calls get the same reporter depends on the provider's scoping.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.map.GoodreadsLinkedBroadcastReceiver.analyticsReporter")
  public static void injectAnalyticsReporter(GoodreadsLinkedBroadcastReceiver instance,
      AnalyticsReporter analyticsReporter) {
    // This writes directly to the field, so it relies on the field not being private.
    instance.analyticsReporter = analyticsReporter;
  }
}
