/*
 * Fills four fields of a FeaturedContentSection from four Providers, in this order: profile
 * provider, analytics reporter, weblab manager and authentication type. Every injectMembers call
 * asks each Provider for a value. The static inject methods each assign one field and can be
 * called with ready values.
 */
package com.selvivo.kindle.ui.sections;

import com.selvivo.kindle.weblab.WeblabManager;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class FeaturedContentSection_MembersInjector implements MembersInjector {
  private final Provider currentProfileProvider;

  private final Provider analyticsReporterProvider;

  private final Provider weblabManagerProvider;

  private final Provider authenticationTypeProvider;

  /**
   * Argument order is profile, analytics, weblab, authentication, and create forwards the same
   * order. Because the Providers are raw types, passing two of them in swapped order is caught
   * only at the casts inside injectMembers.
   */
  public FeaturedContentSection_MembersInjector(Provider currentProfileProvider, Provider analyticsReporterProvider, Provider weblabManagerProvider, Provider authenticationTypeProvider) {
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.weblabManagerProvider = weblabManagerProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
  }

  public static MembersInjector create(Provider currentProfileProvider, Provider analyticsReporterProvider, Provider weblabManagerProvider, Provider authenticationTypeProvider) {
    return new FeaturedContentSection_MembersInjector(currentProfileProvider, analyticsReporterProvider, weblabManagerProvider, authenticationTypeProvider);
  }

  /**
   * Casts its argument, so anything other than a FeaturedContentSection throws ClassCastException
   * before a field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((FeaturedContentSection) instance);
  }

  /**
   * If a Provider or cast fails partway, fields assigned before it keep their new values and the
   * later ones stay unchanged.
   */
  public void injectMembers(FeaturedContentSection instance) {
    injectCurrentProfileProvider(instance, (CurrentProfileProvider) currentProfileProvider.get());
    injectAnalyticsReporter(instance, (AnalyticsReporter) analyticsReporterProvider.get());
    injectWeblabManager(instance, (WeblabManager) weblabManagerProvider.get());
    injectAuthenticationType(instance, (AuthenticationType) authenticationTypeProvider.get());
  }

  public static void injectCurrentProfileProvider(FeaturedContentSection instance, CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectAnalyticsReporter(FeaturedContentSection instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectWeblabManager(FeaturedContentSection instance, WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }

  public static void injectAuthenticationType(FeaturedContentSection instance, AuthenticationType authenticationType) {
    instance.authenticationType = authenticationType;
  }
}
