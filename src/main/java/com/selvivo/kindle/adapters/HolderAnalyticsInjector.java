/*
 * A static helper that writes a given analytics reporter straight into a friend-requests adapter's
 * field, replacing any value already there.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

/**
 * Sets the injected fields of {@link FriendRequestsAdapter}.
 */
public abstract class HolderAnalyticsInjector implements dagger.MembersInjector {

    public static void injectAnalyticsReporter(FriendRequestsAdapter instance, AnalyticsReporter analytics) {
        instance.analyticsReporter = analytics;
    }
}
