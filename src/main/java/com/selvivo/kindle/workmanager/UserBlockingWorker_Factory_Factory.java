/*
 * Dagger factory for the nested UserBlockingWorker.Factory, built from a SiriusApolloClient and
 * the analytics reporter; unscoped, so each get() yields a new worker factory.
 */
package com.selvivo.kindle.workmanager;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.SiriusApolloClient;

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
public final class UserBlockingWorker_Factory_Factory implements Factory<UserBlockingWorker.Factory> {
  // Both providers are stored unresolved; neither client nor reporter is obtained until get()
  // runs.
  private final Provider<SiriusApolloClient> clientProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public UserBlockingWorker_Factory_Factory(Provider<SiriusApolloClient> clientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.clientProvider = clientProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public UserBlockingWorker.Factory get() {
    // Client then reporter, matching the nested constructor's parameter order; both providers are
    // queried on each call.
    return newInstance(clientProvider.get(), analyticsReporterProvider.get());
  }

  public static UserBlockingWorker_Factory_Factory create(
      Provider<SiriusApolloClient> clientProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new UserBlockingWorker_Factory_Factory(clientProvider, analyticsReporterProvider);
  }

  // Builds the worker factory from values already in hand, skipping the providers.
  public static UserBlockingWorker.Factory newInstance(SiriusApolloClient client,
      AnalyticsReporter analyticsReporter) {
    return new UserBlockingWorker.Factory(client, analyticsReporter);
  }
}
