/*
 * Static setters assign FriendsAdapter's package-visible analytics reporter, friends fragment and
 * current-profile source, one field per method. Sharing the adapter's package is what lets them
 * write those fields directly.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;

import com.selvivo.kindle.application.CurrentProfileProvider;

public abstract class FriendsAdapterInjector
    implements dagger.MembersInjector {

  public static void setAnalyticsReporter(
      FriendsAdapter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void setFriendsFragment(
      FriendsAdapter instance, BaseFriendsFragment friendsFragment) {
    instance.friendsFragment = friendsFragment;
  }

  public static void setCurrentUserSource(
      FriendsAdapter instance, CurrentProfileProvider currentUserSource) {
    instance.currentUserSource = currentUserSource;
  }
}
