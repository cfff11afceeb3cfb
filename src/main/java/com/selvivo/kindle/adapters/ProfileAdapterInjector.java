/*
 * Static setters write ProfileSocialAdapter's package-visible analytics reporter and
 * current-profile source, one per method, relying on sharing the adapter's package.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

public abstract class ProfileAdapterInjector
    implements dagger.MembersInjector {

  public static void setAnalyticsReporter(
      ProfileSocialAdapter instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void setCurrentProfileSource(
      ProfileSocialAdapter instance, CurrentProfileProvider currentProfileSource) {
    instance.currentProfileSource = currentProfileSource;
  }
}
