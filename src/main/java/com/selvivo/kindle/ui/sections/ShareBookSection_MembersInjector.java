/*
 * Injects a ShareBookSection's analytics reporter. It resolves the single provider on every
 * injectMembers call and assigns the result through the static helper.
 */
package com.selvivo.kindle.ui.sections;

import dagger.MembersInjector;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import javax.inject.Provider;

public final class ShareBookSection_MembersInjector implements MembersInjector<ShareBookSection> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public ShareBookSection_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<ShareBookSection> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new ShareBookSection_MembersInjector(analyticsReporterProvider);
  }

  /**
   * Calls get() once per injected section.
   */
  @Override
  public void injectMembers(ShareBookSection instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(ShareBookSection instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
