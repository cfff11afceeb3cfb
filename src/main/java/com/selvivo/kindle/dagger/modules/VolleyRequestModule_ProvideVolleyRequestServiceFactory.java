/*
 * Builds the VolleyRequestService for injection by asking one Provider for the IRequestQueue and
 * another for the DebugAppConfig, then handing both to
 * VolleyRequestModule.provideVolleyRequestService. The queue usually comes from the request-queue
 * factory, so building a service first builds or fetches a queue. The factory holds no instance,
 * so whether the service is shared depends on the component.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.http.IRequestQueue;
import com.selvivo.http.VolleyRequestService;
import com.selvivo.kindle.application.DebugAppConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata(
    "javax.inject.Singleton"
)
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VolleyRequestModule_ProvideVolleyRequestServiceFactory implements Factory<VolleyRequestService> {
  private final VolleyRequestModule module;

  private final Provider<IRequestQueue> requestQueueProvider;

  private final Provider<DebugAppConfig> debugAppConfigProvider;

  public VolleyRequestModule_ProvideVolleyRequestServiceFactory(VolleyRequestModule module,
      Provider<IRequestQueue> requestQueueProvider, Provider<DebugAppConfig> debugAppConfigProvider) {
    this.module = module;
    this.requestQueueProvider = requestQueueProvider;
    this.debugAppConfigProvider = debugAppConfigProvider;
  }

  @Override
  public VolleyRequestService get() {
    // Each call gets the queue first and then the debug config, and lets the module build a
    // service from them.
    return provideVolleyRequestService(module, requestQueueProvider.get(), debugAppConfigProvider.get());
  }

  public static VolleyRequestModule_ProvideVolleyRequestServiceFactory create(
      VolleyRequestModule module, Provider<IRequestQueue> requestQueueProvider,
      Provider<DebugAppConfig> debugAppConfigProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new VolleyRequestModule_ProvideVolleyRequestServiceFactory(module, requestQueueProvider, debugAppConfigProvider);
  }

  public static VolleyRequestService provideVolleyRequestService(VolleyRequestModule instance,
      IRequestQueue requestQueue, DebugAppConfig debugAppConfig) {
    // A null from the module causes a NullPointerException here rather than a null being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVolleyRequestService(requestQueue, debugAppConfig));
  }
}
