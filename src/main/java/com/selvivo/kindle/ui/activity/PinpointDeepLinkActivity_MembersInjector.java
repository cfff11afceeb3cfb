/*
 * Fills a PinpointDeepLinkActivity's analyticsReporter and bundleSizeReporter fields from two
 * javax.inject Providers captured by create or the constructor. injectMembers calls get() on each
 * provider every time it runs and assigns the results through the two public static setters. The
 * setters can also be used alone, and neither checks for null.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class PinpointDeepLinkActivity_MembersInjector implements MembersInjector<PinpointDeepLinkActivity> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

    public PinpointDeepLinkActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
    }

    public static MembersInjector create(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider) {
        return new PinpointDeepLinkActivity_MembersInjector(analyticsReporterProvider, bundleSizeReporterProvider);
    }

    public static void injectAnalyticsReporter(PinpointDeepLinkActivity pinpointDeepLinkActivity, AnalyticsReporter analyticsReporter) {
        pinpointDeepLinkActivity.analyticsReporter = analyticsReporter;
    }

    public static void injectBundleSizeReporter(PinpointDeepLinkActivity pinpointDeepLinkActivity, BundleSizeReporter bundleSizeReporter) {
        pinpointDeepLinkActivity.bundleSizeReporter = bundleSizeReporter;
    }

    /**
     * Sets analyticsReporter through this class's own setter rather than
     * BaseActivity_MembersInjector, then sets bundleSizeReporter.
     */
    public void injectMembers(PinpointDeepLinkActivity instance) {
        injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
        injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
    }
}
