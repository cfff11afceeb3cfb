/*
 * Fills the three injected fields of an existing PushListenerService: its Pinpoint manager,
 * analytics reporter and AWS mobile client. injectMembers fetches one value from each provider and
 * hands it to a static per-field setter, which writes the service's field directly. The setters
 * can also be called alone to set a single field. Values are fetched fresh from the providers on
 * every injectMembers call, so calling it again replaces what was set before.
 */
package com.selvivo.kindle.pushnotifications;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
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
public final class PushListenerService_MembersInjector implements MembersInjector<PushListenerService> {
  private final Provider<PinpointManager> pinpointManagerProvider;

  private final Provider<AnalyticsReporter> analyticsReporterProvider;

  private final Provider<AWSMobileClient> awsMobileClientProvider;

  public PushListenerService_MembersInjector(Provider<PinpointManager> pinpointManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AWSMobileClient> awsMobileClientProvider) {
    this.pinpointManagerProvider = pinpointManagerProvider;
    this.analyticsReporterProvider = analyticsReporterProvider;
    this.awsMobileClientProvider = awsMobileClientProvider;
  }

  public static MembersInjector<PushListenerService> create(
      Provider<PinpointManager> pinpointManagerProvider,
      Provider<AnalyticsReporter> analyticsReporterProvider,
      Provider<AWSMobileClient> awsMobileClientProvider) {
    return new PushListenerService_MembersInjector(pinpointManagerProvider, analyticsReporterProvider, awsMobileClientProvider);
  }

  // The fields are filled in order: Pinpoint manager, then analytics reporter, then AWS client. If
  // a provider throws, the fields after it stay unset.
  @Override
  public void injectMembers(PushListenerService instance) {
    injectPinpointManager(instance, pinpointManagerProvider.get());
    injectAnalyticsReporter(instance, analyticsReporterProvider.get());
    injectAwsMobileClient(instance, awsMobileClientProvider.get());
  }

  // Assigns the field from outside its class, so the field in PushListenerService must stay
  // non-private and visible from this package.
  @InjectedFieldSignature("com.selvivo.kindle.pushnotifications.PushListenerService.pinpointManager")
  public static void injectPinpointManager(PushListenerService instance,
      PinpointManager pinpointManager) {
    instance.pinpointManager = pinpointManager;
  }

  @InjectedFieldSignature("com.selvivo.kindle.pushnotifications.PushListenerService.analyticsReporter")
  public static void injectAnalyticsReporter(PushListenerService instance,
      AnalyticsReporter analyticsReporter) {
    instance.analyticsReporter = analyticsReporter;
  }

  @InjectedFieldSignature("com.selvivo.kindle.pushnotifications.PushListenerService.awsMobileClient")
  public static void injectAwsMobileClient(PushListenerService instance,
      AWSMobileClient awsMobileClient) {
    instance.awsMobileClient = awsMobileClient;
  }
}
