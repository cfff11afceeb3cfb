/*
 * Dagger-generated members injector for FriendRequestAdapter that sets its single @Inject field,
 * analyticsReporter, from the Provider passed to create or to the constructor. injectMembers calls
 * get() on the provider and hands the value to the static injectAnalyticsReporter, which assigns
 * the package-visible field directly.
 */
package com.selvivo.kindle.adapters;

import com.selvivo.kindle.analytics.AnalyticsReporter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FriendRequestAdapter_MembersInjector implements MembersInjector<FriendRequestAdapter> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  public FriendRequestAdapter_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
  }

  public static MembersInjector<FriendRequestAdapter> create(
      final Provider<AnalyticsReporter> analyticsReporterProvider) {
    return new FriendRequestAdapter_MembersInjector(analyticsReporterProvider);
  }

  // The provider is asked on every call, so injecting again replaces the field with the provider's
  // current value.
  @Override
  public void injectMembers(FriendRequestAdapter instance) {
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.adapters.FriendRequestAdapter.analyticsReporter")
  public static void injectAnalyticsReporter(FriendRequestAdapter instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }
}
