package com.selvivo.kindle.ui.fragments;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import j4.a_2;

/**
 * Assigns NewTopicFragment's analyticsReporter from the provider. The field is package-private so
 * this class can write to it directly.
 */
public final class NewTopicFragment_MembersInjector implements b_2 {
    private final a_2 analyticsReporterProvider;

    public NewTopicFragment_MembersInjector(a_2 analyticsReporterProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static b_2 create(a_2 newAnalyticsReporterProvider) {
        return new NewTopicFragment_MembersInjector(newAnalyticsReporterProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((NewTopicFragment) instance);
    }

    public void injectMembers(NewTopicFragment instance) {
        // Takes a fresh value from the provider on every injection call.
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
    }

    public static void injectAnalyticsReporter(NewTopicFragment instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
