/*
 * Injects five dependencies into a ProfileFeedSection. The constructor keeps five Providers.
 * injectMembers takes one value from each, routing the profile provider, analytics reporter,
 * preference manager and Apollo client through BaseFeedSection_MembersInjector's static setters.
 * It then sets the weblab manager with this class's own setter. Because those four fields are
 * written by the base injector's setters, this class declares a setter only for the weblab
 * manager.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

import com.selvivo.android.util.PreferenceManager;

import com.selvivo.kindle.apollo.SiriusApolloClient;

public final class ProfileFeedSection_MembersInjector implements MembersInjector<ProfileFeedSection> {
  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  private final Provider<SiriusApolloClient> siriusApolloClientProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  public ProfileFeedSection_MembersInjector(Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
    this.siriusApolloClientProvider = siriusApolloClientProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  public static MembersInjector<ProfileFeedSection> create(
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider,
      Provider<SiriusApolloClient> siriusApolloClientProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    return new ProfileFeedSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, preferenceManagerProvider, siriusApolloClientProvider, weblabManagerProvider);
  }

  @Override
  public void injectMembers(ProfileFeedSection instance) {
    // These four calls pass a ProfileFeedSection, so it must be assignable to the parameter type
    // of BaseFeedSection_MembersInjector's setters. The base-injector fields are filled before
    // this section's own field.
    BaseFeedSection_MembersInjector.injectCurrentProfileProvider(instance, currentProfileProvider.get());
    BaseFeedSection_MembersInjector.injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    BaseFeedSection_MembersInjector.injectPreferenceManager(instance, preferenceManagerProvider.get());
    BaseFeedSection_MembersInjector.injectSiriusApolloClient(instance, siriusApolloClientProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  /**
   * Writes the weblab field directly; it is the only setter declared in this injector.
   */
  public static void injectWeblabManager(ProfileFeedSection instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
