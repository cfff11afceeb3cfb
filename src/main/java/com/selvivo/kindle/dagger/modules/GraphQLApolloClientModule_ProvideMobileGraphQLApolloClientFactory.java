/*
 * Produces the MobileApolloClient for the dependency graph from the current profile provider, the
 * analytics reporter and the application Context, using
 * GraphQLApolloClientModule.provideMobileGraphQLApolloClient. The graph builds the factory with
 * create. Each get() resolves the three providers in the module method's parameter order and hands
 * them to the static method, which turns a null module result into a NullPointerException. No
 * client is cached here; the singleton scope is metadata only.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.apollo.MobileApolloClient;
import com.selvivo.kindle.application.ICurrentProfileProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory implements Factory<MobileApolloClient> {
  private final GraphQLApolloClientModule module;

  /**
   * The same unqualified ICurrentProfileProvider type is also an input to the authenticated HTTP
   * stack and the KcaService. All three therefore draw the user from one binding in the graph.
   */
  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<Context> contextProvider;

  public GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory(
      GraphQLApolloClientModule module, Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.currentProfileProvider = currentProfileProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileApolloClient get() {
    return provideMobileGraphQLApolloClient(module, currentProfileProvider.get(), analyticsReporterProvider.get(), contextProvider.get());
  }

  public static GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory create(
      GraphQLApolloClientModule module, Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider, Provider<Context> contextProvider) {
    return new GraphQLApolloClientModule_ProvideMobileGraphQLApolloClientFactory(module, currentProfileProvider, analyticsReporterProvider, contextProvider);
  }

  public static MobileApolloClient provideMobileGraphQLApolloClient(
      GraphQLApolloClientModule instance, ICurrentProfileProvider currentProfileProvider,
      AnalyticsReporter analyticsReporter, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMobileGraphQLApolloClient(currentProfileProvider, analyticsReporter, context));
  }
}
