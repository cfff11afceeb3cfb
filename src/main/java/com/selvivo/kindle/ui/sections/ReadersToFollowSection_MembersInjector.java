/*
 * Injects the four dependencies of ReadersToFollowSection through Dagger's MembersInjector. The
 * constructor and the create factory take the providers in the order image downloader, profile
 * provider, preference manager, analytics reporter, which differs from the field declaration
 * order. Each injectMembers call takes a fresh get() from every provider and writes the four
 * package-private fields in that same order. The static inject methods set one field at a time.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class ReadersToFollowSection_MembersInjector implements MembersInjector<ReadersToFollowSection> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;
    private final Provider<CurrentProfileProvider> currentProfileProvider;
    private final Provider<ImageDownloader> imageDownloaderProvider;
    private final Provider<PreferenceManager> preferenceManagerProvider;

    public ReadersToFollowSection_MembersInjector(Provider<ImageDownloader> imageDownloaderProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
        this.imageDownloaderProvider = imageDownloaderProvider;
        this.currentProfileProvider = currentProfileProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.analyticsReporterProvider = analyticsReporterProvider;
    }

    public static MembersInjector<ReadersToFollowSection> create(Provider<ImageDownloader> imageDownloaderProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
        return new ReadersToFollowSection_MembersInjector(imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, analyticsReporterProvider);
    }

    /**
     * Runs from the section's onCreate. startDataLoad reads currentProfileProvider, and
     * onCreateViewHolder reads imageDownloader, currentProfileProvider and analyticsReporter, so
     * this must happen before loading starts.
     */
    public void injectMembers(ReadersToFollowSection instance) {
        injectImageDownloader(instance, (ImageDownloader) this.imageDownloaderProvider.get());
        injectCurrentProfileProvider(instance, (CurrentProfileProvider) this.currentProfileProvider.get());
        injectPreferenceManager(instance, (PreferenceManager) this.preferenceManagerProvider.get());
        injectAnalyticsReporter(instance, (AnalyticsReporter) this.analyticsReporterProvider.get());
    }

    /**
     * Each static setter assigns its field directly, bypassing the providers, so a caller can set
     * a single dependency.
     */
    public static void injectImageDownloader(ReadersToFollowSection instance, ImageDownloader imageDownloader) {
        instance.imageDownloader = imageDownloader;
    }

    public static void injectCurrentProfileProvider(ReadersToFollowSection instance, CurrentProfileProvider currentProfileProvider) {
        instance.currentProfileProvider = currentProfileProvider;
    }

    public static void injectPreferenceManager(ReadersToFollowSection instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }

    public static void injectAnalyticsReporter(ReadersToFollowSection instance, AnalyticsReporter analyticsReporter) {
        instance.analyticsReporter = analyticsReporter;
    }
}
