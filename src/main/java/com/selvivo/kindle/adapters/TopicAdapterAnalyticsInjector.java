package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import injection.Injector;

public abstract class TopicAdapterAnalyticsInjector implements Injector {
   /**
    * Assigns the package-private reporter field on an already built adapter.
    */
   public static void injectAnalyticsReporter(TopicAdapter topicAdapter, AnalyticsReporter analyticsReporter) {
      topicAdapter.analyticsReporter = analyticsReporter;
   }
}
