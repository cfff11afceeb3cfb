/*
 * Supplies the fast MetricsReporter binding from AnalyticsModule. get() resolves a Context from
 * its provider and passes it, with the held module, to the static provideFastMetricsReporter. That
 * method calls the module and rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import android.content.Context;

import com.amazon.goodreads.metrics.MetricsReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AnalyticsModule_ProvideFastMetricsReporterFactory implements Factory<MetricsReporter> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvideFastMetricsReporterFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MetricsReporter get() {
    // A new Context lookup and module call happen on every get(). This class keeps no instance of
    // its own, so any reuse depends on the caller of get().
    return provideFastMetricsReporter(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvideFastMetricsReporterFactory create(AnalyticsModule module,
      Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvideFastMetricsReporterFactory(module, contextProvider);
  }

  public static MetricsReporter provideFastMetricsReporter(AnalyticsModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // reporter is never returned from here.
    return Preconditions.checkNotNullFromProvides(instance.provideFastMetricsReporter(context));
  }
}
