/*
 * Offers a static setter that writes a reporter directly into a TopicListAdapter during member
 * injection.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

/**
 * Injects the analytics reporter into a TopicListAdapter.
 */
public abstract class AnalyticsInjectedAdapterBase implements MembersInjector {
    public static void setAnalyticsTracker(TopicListAdapter topicListAdapter, AnalyticsReporter analyticsTracker) {
        // Assigns the package-private field directly, so this class must stay in
        // TopicListAdapter's package.
        topicListAdapter.analyticsTracker = analyticsTracker;
    }
}
