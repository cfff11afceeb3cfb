/*
 * Fills the three dependency fields of ForgotPasswordTextView from Dagger providers, either
 * through create and injectMembers or through the static inject methods one field at a time.
 */
package com.selvivo.kindle.ui.widgets;

import dagger.MembersInjector;

import com.amazon.identity.auth.device.api.MAPAccountManager;
import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

import com.selvivo.kindle.weblab.WeblabManager;

public final class ForgotPasswordTextView_MembersInjector implements MembersInjector<ForgotPasswordTextView> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<MAPAccountManager> mapAccountManagerProvider;

  private final Provider<WeblabManager> weblabManagerProvider;

  @Override
  public void injectMembers(ForgotPasswordTextView instance) {
    // Each injection asks every provider for a value, so whether instances are shared depends on
    // how the providers are scoped.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectMapAccountManager(instance, mapAccountManagerProvider.get());
    injectWeblabManager(instance, weblabManagerProvider.get());
  }

  public ForgotPasswordTextView_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.mapAccountManagerProvider = mapAccountManagerProvider;
    this.weblabManagerProvider = weblabManagerProvider;
  }

  public static MembersInjector<ForgotPasswordTextView> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<MAPAccountManager> mapAccountManagerProvider,
      Provider<WeblabManager> weblabManagerProvider) {
    return new ForgotPasswordTextView_MembersInjector(analyticsReporterProvider, mapAccountManagerProvider, weblabManagerProvider);
  }

  /**
   * These write the view's fields directly, so those fields must stay non-private for this class
   * in the same package to reach them.
   */
  public static void injectAnalyticsReporter(
      ForgotPasswordTextView instance, AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectMapAccountManager(ForgotPasswordTextView instance,
      MAPAccountManager mapAccountManager) {
    instance.mapAccountManager = mapAccountManager;
  }

  public static void injectWeblabManager(ForgotPasswordTextView instance,
      WeblabManager weblabManager) {
    instance.weblabManager = weblabManager;
  }
}
