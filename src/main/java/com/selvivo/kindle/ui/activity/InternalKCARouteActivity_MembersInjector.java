/*
 * Sets InternalKCARouteActivity's analyticsReporter field from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to the static setter, which other code can also
 * call directly with an instance of its own.
 */
package com.selvivo.kindle.ui.activity;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Member injector for InternalKCARouteActivity's one injected field, analyticsReporter.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InternalKCARouteActivity_MembersInjector implements MembersInjector<InternalKCARouteActivity> {
  // Holding the provider rather than a reporter defers the lookup to each injection.
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public InternalKCARouteActivity_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<InternalKCARouteActivity> create(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new InternalKCARouteActivity_MembersInjector(analyticsReporterProvider);
  }

  @Override
  public void injectMembers(InternalKCARouteActivity instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  public static void injectAnalyticsReporter(InternalKCARouteActivity instance,
      AnalyticsReporter analyticsReporter) {
    // Writes the package-visible field directly, so the activity's reporter stays null until
    // injection has run.
    instance.analyticsReporter = analyticsReporter;
  }
}
