/*
 * Supplies AccountLinkChangeWorker.Factory instances to the dependency graph from two providers:
 * one for the current profile and one for analytics reporting. Every call to get() asks both
 * providers for a value and builds a new Factory from them. create builds this supplier directly,
 * and newInstance builds the Factory directly from ready values.
 */
package com.selvivo.kindle.application;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountLinkChangeWorker_Factory_Factory implements Factory<AccountLinkChangeWorker.Factory> {
  private final Provider<ICurrentProfileProvider> profileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AccountLinkChangeWorker_Factory_Factory(Provider<ICurrentProfileProvider> profileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.profileProvider = profileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public AccountLinkChangeWorker.Factory get() {
    // Nothing is cached here, so two calls give two distinct Factory objects, each holding
    // whatever the providers returned at that moment.
    return newInstance(profileProvider.get(), analyticsReporterProvider.get());
  }

  public static AccountLinkChangeWorker_Factory_Factory create(
      Provider<ICurrentProfileProvider> profileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AccountLinkChangeWorker_Factory_Factory(profileProvider, analyticsReporterProvider);
  }

  public static AccountLinkChangeWorker.Factory newInstance(ICurrentProfileProvider profile,
      AnalyticsReporter analyticsReporter) {
    return new AccountLinkChangeWorker.Factory(profile, analyticsReporter);
  }
}
