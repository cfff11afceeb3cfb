/*
 * Produces the SiriusApolloClient for the dependency graph in the same way as the mobile client
 * factory, but it takes a KcaService in place of the current profile provider. Each get() resolves
 * the KcaService, analytics reporter and Context providers in that order. It passes them with the
 * module to the static provideSiriusGraphQLApolloClient, which throws a NullPointerException if
 * the module returns null. As in the other factories here, the singleton scope is metadata only,
 * and this class caches nothing.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.SiriusApolloClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory implements Factory<SiriusApolloClient> {
  private final GraphQLApolloClientModule module;

  /**
   * The client depends on KcaService, so resolving it also requires the KcaService binding and
   * everything that binding needs.
   */
  private final Provider<KcaService> kcaServiceProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<Context> contextProvider;

  public GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory(
      GraphQLApolloClientModule module, Provider<KcaService> kcaServiceProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.kcaServiceProvider = kcaServiceProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SiriusApolloClient get() {
    return provideSiriusGraphQLApolloClient(module, kcaServiceProvider.get(), analyticsReporterProvider.get(), contextProvider.get());
  }

  public static GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory create(
      GraphQLApolloClientModule module, Provider<KcaService> kcaServiceProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<Context> contextProvider) {
    return new GraphQLApolloClientModule_ProvideSiriusGraphQLApolloClientFactory(module, kcaServiceProvider, analyticsReporterProvider, contextProvider);
  }

  public static SiriusApolloClient provideSiriusGraphQLApolloClient(
      GraphQLApolloClientModule instance, KcaService kcaService,
      AnalyticsReporter analyticsReporter, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSiriusGraphQLApolloClient(kcaService, analyticsReporter, context));
  }
}
