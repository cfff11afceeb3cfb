/*
 * Sets FriendsTabSection's injected fields, passing the current-profile provider to the base
 * class's injector and setting bundleSizeReporter directly. injectMembers calls get() on each
 * Provider every time it runs, so whether instances are shared depends on how the providers were
 * built.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;
import com.selvivo.android.util.BundleSizeReporter;

@SuppressWarnings("WeakerAccess")
public final class FriendsTabSection_MembersInjector implements MembersInjector<FriendsTabSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;
  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public FriendsTabSection_MembersInjector(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  public static MembersInjector<FriendsTabSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new FriendsTabSection_MembersInjector(currentProfileProvider, bundleSizeReporterProvider);
  }

  @Override
  public void injectMembers(FriendsTabSection instance) {
    AbstractSocialTabSection_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectBundleSizeReporter(instance, bundleSizeReporterProvider.get());
  }

  public static void injectBundleSizeReporter(FriendsTabSection instance,
                                              BundleSizeReporter bundleSizeReporter) {
    // The field is package-private, so this class in the same package can assign it directly.
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
