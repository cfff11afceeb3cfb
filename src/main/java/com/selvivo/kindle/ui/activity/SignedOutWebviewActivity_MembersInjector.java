/*
 * Fills the three injectable fields of a SignedOutWebviewActivity from Dagger providers stored at
 * construction. injectMembers takes one value from each provider and writes it straight into the
 * activity's analytics reporter, app config and bundle size reporter fields. Unlike the other
 * activity injectors, none of the values go through a base-class injector, since this activity
 * extends AppCompatActivity.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.android.util.BundleSizeReporter;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import com.selvivo.kindle.application.AppConfig;

import javax.inject.Provider;

public final class SignedOutWebviewActivity_MembersInjector implements
    MembersInjector<SignedOutWebviewActivity> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<BundleSizeReporter> bundleSizeReporterProvider;

  public SignedOutWebviewActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<AppConfig> appConfigProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.appConfigProvider = appConfigProvider;
    this.bundleSizeReporterProvider = bundleSizeReporterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the interface type.
   */
  public static MembersInjector<SignedOutWebviewActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<AppConfig> appConfigProvider,
      Provider<BundleSizeReporter> bundleSizeReporterProvider) {
    return new SignedOutWebviewActivity_MembersInjector(analyticsReporterProvider, appConfigProvider, bundleSizeReporterProvider);
  }

  /**
   * Must complete before onCreate uses the fields, which is why the activity calls its component's
   * inject right after setContentView.
   */
  @Override
  public void injectMembers(SignedOutWebviewActivity instance) {
    injectAnalyticsReporter(instance, this.analyticsReporterProvider.get());
    injectAppConfig(instance, this.appConfigProvider.get());
    injectBundleSizeReporter(instance, this.bundleSizeReporterProvider.get());
  }

  /**
   * The static setters assign package-visible or protected fields directly, so the injector must
   * stay in the activity's package.
   */
  public static void injectAnalyticsReporter(SignedOutWebviewActivity instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  public static void injectAppConfig(SignedOutWebviewActivity instance, AppConfig appConfig) {
    instance.appConfig = appConfig;
  }

  public static void injectBundleSizeReporter(SignedOutWebviewActivity instance,
      BundleSizeReporter bundleSizeReporter) {
    instance.bundleSizeReporter = bundleSizeReporter;
  }
}
