/*
 * Fills a GoodreadsContactsAdapter's analyticsReporter and currentProfileProvider fields. create
 * builds the injector from two Providers. injectMembers pulls one value from each and passes it to
 * the matching static setter. Each setter is a single field assignment that stores whatever value
 * it is given.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoodreadsContactsAdapter_MembersInjector implements MembersInjector<GoodreadsContactsAdapter> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  public GoodreadsContactsAdapter_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.currentProfileProvider = currentProfileProvider;
  }

  public static MembersInjector<GoodreadsContactsAdapter> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<ICurrentProfileProvider> currentProfileProvider) {
    return new GoodreadsContactsAdapter_MembersInjector(analyticsReporterProvider, currentProfileProvider);
  }

  @Override
  public void injectMembers(GoodreadsContactsAdapter instance) {
    // Each call to injectMembers asks both Providers again. Injecting one adapter twice may
    // therefore replace its fields with other instances, depending on binding scope.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectCurrentProfileProvider(instance, currentProfileProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.GoodreadsContactsAdapter.analyticsReporter")
  public static void injectAnalyticsReporter(GoodreadsContactsAdapter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.GoodreadsContactsAdapter.currentProfileProvider")
  public static void injectCurrentProfileProvider(GoodreadsContactsAdapter instance,
      ICurrentProfileProvider currentProfileProvider) {
    instance.currentProfileProvider = currentProfileProvider;
  }
}
