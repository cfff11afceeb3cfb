/*
 * Assigns an analytics reporter to a TopicAdapter's package-private field through a static helper
 * in the MembersInjector style.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

public abstract class TopicAdapterAnalyticsInjector implements MembersInjector {
   public static void injectAnalyticsReporter(TopicAdapter topicAdapter, AnalyticsReporter analyticsReporter) {
      topicAdapter.analyticsReporter = analyticsReporter;
   }
}
