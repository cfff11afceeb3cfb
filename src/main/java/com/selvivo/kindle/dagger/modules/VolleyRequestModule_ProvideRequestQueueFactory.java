/*
 * Builds the request queue for injection by passing a Context and an AuthenticatedHttpStack, each
 * taken from its own Provider, to VolleyRequestModule.provideRequestQueue. The component wires the
 * providers once through create, then calls get whenever it needs the queue. The factory keeps no
 * instance of its own, so a single shared queue depends on the component that wraps it.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.selvivo.http.AuthenticatedHttpStack;
import com.selvivo.http.IRequestQueue;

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
public final class VolleyRequestModule_ProvideRequestQueueFactory implements Factory<IRequestQueue> {
  private final VolleyRequestModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticatedHttpStack> authenticatedHttpStackProvider;

  public VolleyRequestModule_ProvideRequestQueueFactory(VolleyRequestModule module,
      Provider<Context> contextProvider, Provider<AuthenticatedHttpStack> authenticatedHttpStackProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticatedHttpStackProvider = authenticatedHttpStackProvider;
  }

  @Override
  public IRequestQueue get() {
    // Both providers are asked afresh on each call, context first and then the HTTP stack, and the
    // module builds a new queue from them.
    return provideRequestQueue(module, contextProvider.get(), authenticatedHttpStackProvider.get());
  }

  public static VolleyRequestModule_ProvideRequestQueueFactory create(VolleyRequestModule module,
      Provider<Context> contextProvider, Provider<AuthenticatedHttpStack> authenticatedHttpStackProvider) {
    return new VolleyRequestModule_ProvideRequestQueueFactory(module, contextProvider, authenticatedHttpStackProvider);
  }

  public static IRequestQueue provideRequestQueue(VolleyRequestModule instance, Context context,
      AuthenticatedHttpStack authenticatedHttpStack) {
    // A null from the module method is not passed on: checkNotNullFromProvides throws a
    // NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideRequestQueue(context, authenticatedHttpStack));
  }
}
