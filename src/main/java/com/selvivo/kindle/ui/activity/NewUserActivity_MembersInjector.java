/*
 * Fills the injectable fields of a NewUserActivity from eight javax.inject Providers captured at
 * construction. Each injectMembers call asks every provider for a value with get(). It sets the
 * five base-class fields through BaseActivity_MembersInjector, then assigns appConfig,
 * bundleSizeReporter and injectedWeblabManager through this class's static setters. The setters
 * write one field each with no null check.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.android.util.PreferenceManager;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.AppConfig;
import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class NewUserActivity_MembersInjector implements MembersInjector<NewUserActivity> {
    private final Provider<AnalyticsReporter> analyticsReporterProvider;

    /**
     * Arguments are positional: nothing ties a provider to a field except its place, so callers
     * must keep this exact order, as create does.
     */
    public NewUserActivity_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AppConfig> appConfigProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<WeblabManager> injectedWeblabManagerProvider) {
        this.analyticsReporterProvider = analyticsReporterProvider;
        this.injectedKcaServiceProvider = injectedKcaServiceProvider;
        this.imageDownloaderProvider = imageDownloaderProvider;
        this.currentProfileProvider = currentProfileProvider;
        this.preferenceManagerProvider = preferenceManagerProvider;
        this.appConfigProvider = appConfigProvider;
        this.bundleSizeReporterProvider = bundleSizeReporterProvider;
        this.injectedWeblabManagerProvider = injectedWeblabManagerProvider;
    }

    public static MembersInjector create(Provider<AnalyticsReporter> analyticsReporterProvider, Provider<KcaService> injectedKcaServiceProvider, Provider<ImageDownloader> imageDownloaderProvider, Provider<CurrentProfileProvider> currentProfileProvider, Provider<PreferenceManager> preferenceManagerProvider, Provider<AppConfig> appConfigProvider, Provider<BundleSizeReporter> bundleSizeReporterProvider, Provider<WeblabManager> injectedWeblabManagerProvider) {
        return new NewUserActivity_MembersInjector(analyticsReporterProvider, injectedKcaServiceProvider, imageDownloaderProvider, currentProfileProvider, preferenceManagerProvider, appConfigProvider, bundleSizeReporterProvider, injectedWeblabManagerProvider);
    }

    /**
     * Writes the package-private field directly. It can be called on its own to set just this one
     * dependency.
     */
    public static void injectAppConfig(NewUserActivity newUserActivity, AppConfig appConfig) {
        newUserActivity.appConfig = appConfig;
    }

    public static void injectBundleSizeReporter(NewUserActivity newUserActivity, BundleSizeReporter bundleSizeReporter) {
        newUserActivity.bundleSizeReporter = bundleSizeReporter;
    }

    public static void injectInjectedWeblabManager(NewUserActivity newUserActivity, WeblabManager injectedWeblabManager) {
        newUserActivity.injectedWeblabManager = injectedWeblabManager;
    }

    /**
     * Base-class fields are set first. If a get() throws, the later fields stay unset. A null
     * injectedWeblabManager is tolerated by NewUserActivity's weblab check, which then returns
     * false. A null bundleSizeReporter is not tolerated once state is saved.
     */
    public void injectMembers(NewUserActivity instance) {
        BaseActivity_MembersInjector.injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
        BaseActivity_MembersInjector.injectInjectedKcaService(instance, this.injectedKcaServiceProvider.get());
        BaseActivity_MembersInjector.injectImageDownloader(instance, this.imageDownloaderProvider.get());
        BaseActivity_MembersInjector.injectCurrentProfileProvider(instance, this.currentProfileProvider.get());
        BaseActivity_MembersInjector.injectPreferenceManager(instance, this.preferenceManagerProvider.get());
        injectAppConfig(instance, this.appConfigProvider.get());
        injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
        injectInjectedWeblabManager(instance, this.injectedWeblabManagerProvider.get());
    }

    private final Provider<KcaService> injectedKcaServiceProvider;

    private final Provider<ImageDownloader> imageDownloaderProvider;

    private final Provider<CurrentProfileProvider> currentProfileProvider;

    private final Provider<PreferenceManager> preferenceManagerProvider;

    private final Provider<AppConfig> appConfigProvider;

    private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

    private final Provider<WeblabManager> injectedWeblabManagerProvider;
}
