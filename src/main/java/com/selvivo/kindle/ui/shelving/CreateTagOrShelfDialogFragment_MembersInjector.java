package com.selvivo.kindle.ui.shelving;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import j4.a_2;

/**
 * Copies provider values straight into the fragment's fields. Those fields therefore must stay
 * non-private and in this package.
 */
public final class CreateTagOrShelfDialogFragment_MembersInjector implements MembersInjector<CreateTagOrShelfDialogFragment> {
  private final a_2<KcaService> kcaServiceProvider;

  private final a_2<CurrentProfileProvider> currentProfileProvider;

  private final a_2<AnalyticsReporter> analyticsReporterProvider;

  private final a_2<AuthenticationType> authenticationTypeProvider;

  public CreateTagOrShelfDialogFragment_MembersInjector(
      a_2<KcaService> kcaServiceProvider,
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<AuthenticationType> authenticationTypeProvider) {
    this.kcaServiceProvider = kcaServiceProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
  }

  public static MembersInjector<CreateTagOrShelfDialogFragment> create(
      a_2<KcaService> kcaServiceProvider,
      a_2<CurrentProfileProvider> currentProfileProvider,
      a_2<AnalyticsReporter> analyticsReporterProvider,
      a_2<AuthenticationType> authenticationTypeProvider) {
    return new CreateTagOrShelfDialogFragment_MembersInjector(kcaServiceProvider, currentProfileProvider, analyticsReporterProvider, authenticationTypeProvider);
  }

  @Override
  public void injectMembers(CreateTagOrShelfDialogFragment instance) {
    // Every get() runs once per injectMembers call. Whether the same instance comes back each time
    // depends on the provider's scope.
    injectKcaService(instance, kcaServiceProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAuthenticationType(instance, authenticationTypeProvider.get());
  }

  public static void injectAnalyticsReporter(CreateTagOrShelfDialogFragment instance,
      AnalyticsReporter analyticsReporter) {
    // Direct field assignment: nothing in the fragment is invoked, so any setup that depends on
    // these values has to run after injection.
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectAuthenticationType(CreateTagOrShelfDialogFragment instance,
      AuthenticationType authenticationType) {
    instance.authenticationType = authenticationType;
  }

  public static void injectCurrentProfileProvider(CreateTagOrShelfDialogFragment instance,
      CurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }

  public static void injectKcaService(CreateTagOrShelfDialogFragment instance,
      KcaService kcaService) {
    instance.kcaService = kcaService;
  }
}
