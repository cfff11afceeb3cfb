/*
 * Dagger members injector that copies four dependencies into the package-private fields of
 * CreateTagOrShelfDialogFragment. Each Provider is asked for its value only when injectMembers
 * runs, so the fragment receives what the providers yield at that moment rather than at
 * construction.
 */
package com.selvivo.kindle.ui.shelving;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.AuthenticationType;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kca.KcaService;

import com.selvivo.kindle.application.CurrentProfileProvider;

import javax.inject.Provider;

public final class CreateTagOrShelfDialogFragment_MembersInjector implements MembersInjector<CreateTagOrShelfDialogFragment> {
  private final Provider<KcaService> kcaServiceProvider;

  private final Provider<CurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AuthenticationType> authenticationTypeProvider;

  /**
   * Holds the providers only; nothing is resolved until injectMembers.
   */
  public CreateTagOrShelfDialogFragment_MembersInjector(
      Provider<KcaService> kcaServiceProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AuthenticationType> authenticationTypeProvider) {
    this.kcaServiceProvider = kcaServiceProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.authenticationTypeProvider = authenticationTypeProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor; all four type
   * parameters differ, so a swapped argument fails to compile.
   */
  public static MembersInjector<CreateTagOrShelfDialogFragment> create(
      Provider<KcaService> kcaServiceProvider,
      Provider<CurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AuthenticationType> authenticationTypeProvider) {
    return new CreateTagOrShelfDialogFragment_MembersInjector(kcaServiceProvider, currentProfileProvider, analyticsReporterProvider, authenticationTypeProvider);
  }

  /**
   * Resolves and assigns each dependency in turn; the fragment's onAttach needs all four set
   * before it builds its presenter.
   */
  @Override
  public void injectMembers(CreateTagOrShelfDialogFragment instance) {
    injectKcaService(instance, kcaServiceProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAuthenticationType(instance, authenticationTypeProvider.get());
  }

  /**
   * These static setters assign a field without needing an injector instance; they work because
   * the fragment's fields have package access within this same package.
   */
  public static void injectAnalyticsReporter(CreateTagOrShelfDialogFragment instance,
      AnalyticsReporter analyticsReporter) {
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
