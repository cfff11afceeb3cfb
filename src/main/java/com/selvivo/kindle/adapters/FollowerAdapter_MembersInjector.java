/*
 * Fills FollowerAdapter's two injected fields from Dagger providers. injectMembers takes one value
 * from each provider per call and writes it straight into the field, which requires those fields
 * to be non-private. The static methods set each field on its own, so the two can also be injected
 * separately.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FollowerAdapter_MembersInjector implements MembersInjector<FollowerAdapter> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public FollowerAdapter_MembersInjector(Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<FollowerAdapter> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    return new FollowerAdapter_MembersInjector(analyticsReporterProvider, currentProfileProvider);
  }

  /**
   * Sets the reporter first, then the profile provider, each from whatever its provider returns at
   * the time of the call.
   */
  @Override
  public void injectMembers(FollowerAdapter instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FollowerAdapter.analyticsReporter")
  public static void injectAnalyticsReporter(FollowerAdapter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FollowerAdapter.currentProfileProvider")
  public static void injectCurrentProfileProvider(FollowerAdapter instance,
      ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
