/*
 * Dagger-generated members injector that fills the three @Inject fields of a FriendAdapter: an
 * AnalyticsReporter, an ICurrentProfileProvider and a BaseFriendsFragment. The component builds it
 * through create, passing one Provider per field. injectMembers takes a value from each provider
 * and passes it to the matching static setter. The static inject methods write straight into the
 * package-visible fields, so each can also be called on its own to set one field.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.ui.fragments.BaseFriendsFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FriendAdapter_MembersInjector implements MembersInjector<FriendAdapter> {
  // Kept for the injector's whole life; get() is called on it once per injectMembers call rather
  // than once at construction.
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<BaseFriendsFragment> baseFriendsFragmentProvider;

  public FriendAdapter_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<BaseFriendsFragment> baseFriendsFragmentProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.baseFriendsFragmentProvider = baseFriendsFragmentProvider;
  }

  public static MembersInjector<FriendAdapter> create(
      final Provider<AnalyticsReporter> analyticsReporterProvider,
      final Provider<ICurrentProfileProvider> currentProfileProvider,
      final Provider<BaseFriendsFragment> baseFriendsFragmentProvider) {
    return new FriendAdapter_MembersInjector(analyticsReporterProvider, currentProfileProvider, baseFriendsFragmentProvider);
  }

  // Each provider is asked again on every call, so injecting the same adapter twice overwrites all
  // three fields with whatever the providers return at that moment, in the order reporter, profile
  // provider, fragment.
  @Override
  public void injectMembers(FriendAdapter instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectBaseFriendsFragment(instance, baseFriendsFragmentProvider.get());
  }

  // The annotation names the target field for Dagger; the body assigns with no null check, so a
  // null argument leaves the field null.
  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendAdapter.analyticsReporter")
  public static void injectAnalyticsReporter(FriendAdapter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendAdapter.currentProfileProvider")
  public static void injectCurrentProfileProvider(FriendAdapter instance,
      ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendAdapter.baseFriendsFragment")
  public static void injectBaseFriendsFragment(FriendAdapter instance,
      BaseFriendsFragment baseFriendsFragment) {
    instance.baseFriendsFragment = baseFriendsFragment;
  }
}
