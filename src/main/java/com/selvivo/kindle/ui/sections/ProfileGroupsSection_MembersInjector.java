/*
 * Holds one provider for each injected field of ProfileGroupsSection and, in injectMembers, takes
 * one instance from each provider and writes it directly into the section's package-visible
 * fields. The static helpers set a single field each, which is why this class must share the
 * section's package.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

import com.selvivo.kindle.imagehandler.ImageDownloader;

public final class ProfileGroupsSection_MembersInjector implements MembersInjector<ProfileGroupsSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ProfileGroupsSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider, Provider<ImageDownloader> imageDownloaderProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ProfileGroupsSection> create(Provider<CurrentProfileProvider> currentProfileProvider, Provider<ImageDownloader> imageDownloaderProvider, Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ProfileGroupsSection_MembersInjector(currentProfileProvider, imageDownloaderProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(ProfileGroupsSection instance) {
    // Each call takes a fresh get() from its provider, so every injected section receives whatever
    // instance that provider supplies.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectImageDownloader(instance, imageDownloaderProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * Writes the field directly, bypassing any setter.
   */
  public static void injectCurrentProfileProvider(ProfileGroupsSection instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectImageDownloader(ProfileGroupsSection instance,
      ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }

  public static void injectAnalyticsReporter(ProfileGroupsSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
