/*
 * Provides a static setter that stores an AnalyticsReporter in a FriendRequestsAdapter's
 * analyticsReporter field, declared as a Dagger members injector.
 */
package com.selvivo.kindle.adapters;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public abstract class AnalyticsInjectorBase implements MembersInjector<FriendRequestsAdapter> {
  public static void setAnalytics(final FriendRequestsAdapter arg, final AnalyticsReporter analyticsReporter) {
    arg.analyticsReporter = analyticsReporter;
  }
}
