/*
 * Dagger members injector for UnlinkOrDeregistrationBroadcastReceiver. It holds one Provider for
 * each injected field. On each injectMembers call it takes a fresh value from each provider and
 * writes it straight into the receiver's package-private fields, first analyticsReporter and then
 * preferenceManager. The static inject methods set one field each, so generated component code can
 * also fill the fields individually with values it already holds.
 */
package com.selvivo.kindle.map;

import com.selvivo.android.util.PreferenceManager;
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
    "rawtypes"
})
public final class UnlinkOrDeregistrationBroadcastReceiver_MembersInjector implements MembersInjector<UnlinkOrDeregistrationBroadcastReceiver> {
  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<PreferenceManager> preferenceManagerProvider;

  public UnlinkOrDeregistrationBroadcastReceiver_MembersInjector(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.preferenceManagerProvider = preferenceManagerProvider;
  }

  // Factory used by the generated component; it only stores the providers and calls neither of
  // them.
  public static MembersInjector<UnlinkOrDeregistrationBroadcastReceiver> create(
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<PreferenceManager> preferenceManagerProvider) {
    return new UnlinkOrDeregistrationBroadcastReceiver_MembersInjector(analyticsReporterProvider, preferenceManagerProvider);
  }

  @Override
  public void injectMembers(UnlinkOrDeregistrationBroadcastReceiver instance) {
    // Whether get() returns a shared instance or a new one depends on how the provider is bound in
    // the component.
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectPreferenceManager(instance, preferenceManagerProvider.get());
  }

  @InjectedFieldSignature("com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver.analyticsReporter")
  public static void injectAnalyticsReporter(UnlinkOrDeregistrationBroadcastReceiver instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.map.UnlinkOrDeregistrationBroadcastReceiver.preferenceManager")
  public static void injectPreferenceManager(UnlinkOrDeregistrationBroadcastReceiver instance,
      PreferenceManager preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }
}
