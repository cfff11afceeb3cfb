/*
 * Dagger factory that builds the singleton-scoped, Named-qualified KcaService from nine
 * dependencies plus the module. Each dependency is held as a Provider, so none is resolved until
 * get() runs. get() then pulls every value once, in parameter order, and hands them all to
 * KcaServiceModule.provideKcaService. The static provideKcaService is the direct path when the
 * values are already at hand. The ExecutorService, KcaUrlService and GrokResponseProcessor inputs
 * have the types supplied by the other KcaServiceModule factories in this package.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazon.kindle.grok.platform.GrokResponseProcessor;
import com.selvivo.http.RequestFactory;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kca.KcaService;
import com.selvivo.kindle.analytics.AnalyticsReporter;
import com.selvivo.kindle.application.IAppConfig;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.platform.KcaUrlService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class KcaServiceModule_ProvideKcaServiceFactory implements Factory<KcaService> {
  private final KcaServiceModule module;

  private final Provider<Context> appContextProvider;

  private final Provider<ICurrentProfileProvider> currentProfileProvider;

  private final Provider<KcaUrlService> urlServiceProvider;

  /**
   * Supplies the executor passed to the module as its ex argument.
   */
  private final Provider<ExecutorService> exProvider;

  private final Provider<VolleyRequestService> volleyRequestServiceProvider;

  /**
   * Supplies the RequestFactory, which VolleyRequestModule builds according to the current
   * profile's impersonation state.
   */
  private final Provider<RequestFactory> requestFactoryProvider;

  private final Provider<GrokResponseProcessor> grokResponseProcessorProvider;

  private final Provider<IAppConfig> appConfigProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  /**
   * The constructor only stores the providers, so building this factory never triggers
   * construction of any dependency.
   */
  public KcaServiceModule_ProvideKcaServiceFactory(KcaServiceModule module,
      Provider<Context> appContextProvider, Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<KcaUrlService> urlServiceProvider, Provider<ExecutorService> exProvider,
      Provider<VolleyRequestService> volleyRequestServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<GrokResponseProcessor> grokResponseProcessorProvider,
      Provider<IAppConfig> appConfigProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.currentProfileProvider = currentProfileProvider;
    this.urlServiceProvider = urlServiceProvider;
    this.exProvider = exProvider;
    this.volleyRequestServiceProvider = volleyRequestServiceProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.grokResponseProcessorProvider = grokResponseProcessorProvider;
    this.appConfigProvider = appConfigProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public KcaService get() {
    // All ten provider calls run on every get(), left to right. If one throws, the later providers
    // are not called and no KcaService is built.
    return provideKcaService(module, appContextProvider.get(), currentProfileProvider.get(), urlServiceProvider.get(), exProvider.get(), volleyRequestServiceProvider.get(), requestFactoryProvider.get(), grokResponseProcessorProvider.get(), appConfigProvider.get(), analyticsReporterProvider.get());
  }

  /**
   * Equivalent to the constructor; it takes the same ten arguments in the same order.
   */
  public static KcaServiceModule_ProvideKcaServiceFactory create(KcaServiceModule module,
      Provider<Context> appContextProvider, Provider<ICurrentProfileProvider> currentProfileProvider,
      Provider<KcaUrlService> urlServiceProvider, Provider<ExecutorService> exProvider,
      Provider<VolleyRequestService> volleyRequestServiceProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<GrokResponseProcessor> grokResponseProcessorProvider,
      Provider<IAppConfig> appConfigProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new KcaServiceModule_ProvideKcaServiceFactory(module, appContextProvider, currentProfileProvider, urlServiceProvider, exProvider, volleyRequestServiceProvider, requestFactoryProvider, grokResponseProcessorProvider, appConfigProvider, analyticsReporterProvider);
  }

  public static KcaService provideKcaService(KcaServiceModule instance, Context appContext,
      ICurrentProfileProvider currentProfileProvider, KcaUrlService urlService,
      ExecutorService ex, VolleyRequestService volleyRequestService,
      RequestFactory requestFactory, GrokResponseProcessor grokResponseProcessor,
      IAppConfig appConfig, AnalyticsReporter analyticsReporter) {
    // The module's return value is checked so callers always receive a non-null KcaService, or a
    // NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideKcaService(appContext, currentProfileProvider, urlService, ex, volleyRequestService, requestFactory, grokResponseProcessor, appConfig, analyticsReporter));
  }
}
