/*
 * Sets the two injected fields of SelectFacebookFriendsListSection from Dagger providers. create()
 * builds an injector around a profile provider and an analytics provider. injectMembers then takes
 * one instance from each provider and hands it to the matching static setter. The static setters
 * can also be called on their own to set a single field.
 */
package com.selvivo.kindle.ui.fragments;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SelectFacebookFriendsListSection_MembersInjector implements MembersInjector<SelectFacebookFriendsListSection> {
  /**
   * Named like the fragment field it serves, though it holds a Provider, not the value.
   */
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public SelectFacebookFriendsListSection_MembersInjector(
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<SelectFacebookFriendsListSection> create(
      Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new SelectFacebookFriendsListSection_MembersInjector(
        currentProfileProvider, analyticsReporterProvider);
  }

  @Override
  public void injectMembers(SelectFacebookFriendsListSection instance) {
    // A new value is fetched from each provider on every injectMembers call, in this order.
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  /**
   * The annotation ties this setter to the exact field it writes.
   */
  @InjectedFieldSignature("com.selvivo.kindle.ui.fragments.SelectFacebookFriendsListSection.currentProfileProvider")
  public static void injectCurrentProfileProvider(
      SelectFacebookFriendsListSection instance,
      ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  @InjectedFieldSignature("com.selvivo.kindle.ui.fragments.SelectFacebookFriendsListSection.analyticsReporter")
  public static void injectAnalyticsReporter(
      SelectFacebookFriendsListSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
