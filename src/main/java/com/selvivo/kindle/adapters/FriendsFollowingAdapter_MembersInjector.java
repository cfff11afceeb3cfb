/*
 * Supplies a FriendsFollowingAdapter with its three dependencies by copying them into the
 * adapter's fields. The Dagger graph builds one injector through create, passing a Provider for
 * each dependency. injectMembers then asks each Provider for a value and hands it to the matching
 * static setter. Each static setter is a single field assignment and can also be called on its own
 * to set just that field.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.imagehandler.ImageDownloader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendsFollowingAdapter_MembersInjector implements MembersInjector<FriendsFollowingAdapter> {
  // Only the Provider is held here. get is called inside injectMembers, so each injection asks
  // afresh and may receive a new or shared instance, depending on how the binding is scoped.
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<ImageDownloader> imageDownloaderProvider;

  public FriendsFollowingAdapter_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<ImageDownloader> imageDownloaderProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.imageDownloaderProvider = imageDownloaderProvider;
  }

  public static MembersInjector<FriendsFollowingAdapter> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<ImageDownloader> imageDownloaderProvider) {
    return new FriendsFollowingAdapter_MembersInjector(analyticsReporterProvider, currentProfileProvider, imageDownloaderProvider);
  }

  @Override
  public void injectMembers(FriendsFollowingAdapter instance) {
    // The three fields are filled in this fixed order. No setter reads another field, so the order
    // carries no dependency between them.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectImageDownloader(instance, imageDownloaderProvider.get());
  }

  // The annotation records the target field's fully qualified name. The field must be visible from
  // this package for the assignment below to compile.
  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendsFollowingAdapter.analyticsReporter")
  public static void injectAnalyticsReporter(FriendsFollowingAdapter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendsFollowingAdapter.currentProfileProvider")
  public static void injectCurrentProfileProvider(FriendsFollowingAdapter instance,
      ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendsFollowingAdapter.imageDownloader")
  public static void injectImageDownloader(FriendsFollowingAdapter instance,
      ImageDownloader imageDownloader) {
    instance.imageDownloader = imageDownloader;
  }
}
