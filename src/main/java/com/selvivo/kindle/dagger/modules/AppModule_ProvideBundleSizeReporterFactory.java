/*
 * Supplies the BundleSizeReporter binding from AppModule. It needs an AnalyticsReporter, resolved
 * through its provider each time get() runs. The static provideBundleSizeReporter then calls the
 * module and rejects a null result.
 */
package com.selvivo.kindle.dagger.modules;

import com.selvivo.android.util.BundleSizeReporter;
import com.selvivo.kindle.analytics.AnalyticsReporter;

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
public final class AppModule_ProvideBundleSizeReporterFactory implements Factory<BundleSizeReporter> {
  private final AppModule module;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public AppModule_ProvideBundleSizeReporterFactory(AppModule module,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.module = module;
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  @Override
  public BundleSizeReporter get() {
    // The AnalyticsReporter is resolved before the module is called, because the reporter is built
    // around it. Each call yields a new BundleSizeReporter from the module, since no instance is
    // kept here.
    return provideBundleSizeReporter(module, analyticsReporterProvider.get());
  }

  public static AppModule_ProvideBundleSizeReporterFactory create(AppModule module,
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new AppModule_ProvideBundleSizeReporterFactory(module, analyticsReporterProvider);
  }

  public static BundleSizeReporter provideBundleSizeReporter(AppModule instance,
      AnalyticsReporter analyticsReporter) {
    // If the module returns null, a NullPointerException is thrown here.
    return Preconditions.checkNotNullFromProvides(instance.provideBundleSizeReporter(analyticsReporter));
  }
}
