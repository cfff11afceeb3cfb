/*
 * Static setters that assign the package-visible profileProvider and analyticsReporter fields of a
 * ContactsAdapter, one field per method.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.CurrentProfileProvider;

public abstract class ContactsAdapterInjector implements dagger.MembersInjector {
  public static void setProfileProvider(ContactsAdapter instance, CurrentProfileProvider profileProvider) {
    instance.profileProvider = profileProvider;
  }

  public static void setAnalyticsReporter(ContactsAdapter instance,
                                          AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
