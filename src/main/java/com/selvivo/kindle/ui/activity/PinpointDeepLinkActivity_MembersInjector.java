package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.BundleSizeReporter;

import b4.b_2;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import j4.a_2;

/**
 * Sets analyticsReporter and bundleSizeReporter directly on the activity rather than going through
 * BaseActivity_MembersInjector.
 */
public final class PinpointDeepLinkActivity_MembersInjector implements b_2<PinpointDeepLinkActivity> {
    private final a_2<AnalyticsReporter> analyticsReporterProvider;

    private final a_2<BundleSizeReporter> bundleSizeReporterProvider;

    public PinpointDeepLinkActivity_MembersInjector(a_2<AnalyticsReporter> analyticsReporterProvider, a_2<BundleSizeReporter> bundleSizeReporterProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    }

    public static b_2 create(a_2<AnalyticsReporter> analyticsReporterProvider, a_2<BundleSizeReporter> bundleSizeReporterProvider) {
        return new PinpointDeepLinkActivity_MembersInjector(analyticsReporterProvider, bundleSizeReporterProvider);
    }

    public static void injectAnalyticsReporter(PinpointDeepLinkActivity pinpointDeepLinkActivity, AnalyticsReporter analyticsReporter) {
        pinpointDeepLinkActivity.analyticsReporter = analyticsReporter;
    }

    public static void injectBundleSizeReporter(PinpointDeepLinkActivity pinpointDeepLinkActivity, BundleSizeReporter bundleSizeReporter) {
        pinpointDeepLinkActivity.bundleSizeReporter = bundleSizeReporter;
    }

    /**
     * Calls get() once for each field, in this order. A failure in the first call leaves both
     * fields untouched.
     */
    public void injectMembers(PinpointDeepLinkActivity instance) {
        injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
        injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
    }
}
