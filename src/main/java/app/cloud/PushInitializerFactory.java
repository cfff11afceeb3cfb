/*
 * Supplies the PinpointInitializer from AwsServiceFactory.createPinpointInitializer, built from a
 * CurrentProfileProvider, an AnalyticsReporter and a PinpointManager. Because the manager is an
 * input, a PinpointManager must be available before this initializer can be made.
 */
package app.cloud;

import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.selvivo.kindle.pushnotifications.PinpointInitializer;

import com.selvivo.kindle.application.CurrentProfileProvider;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class PushInitializerFactory implements a4.e {
  private final AwsServiceFactory create;

  private final h4.a_2 request;

  private final h4.a_2 analytics;

  private final h4.a_2 manager;

  public PushInitializerFactory(AwsServiceFactory awsServiceFactory, h4.a_2 provider,
      h4.a_2 provider2, h4.a_2 provider3) {
    this.create = awsServiceFactory;
    this.request = provider;
    this.analytics = provider2;
    this.manager = provider3;
  }

  public static PushInitializerFactory create(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider, h4.a_2 provider2, h4.a_2 provider3) {
    return new PushInitializerFactory(awsServiceFactory, provider, provider2, provider3);
  }

  public static PinpointInitializer providePushInitializer(AwsServiceFactory awsServiceFactory,
      CurrentProfileProvider currentProfileProvider, AnalyticsReporter analyticsReporter,
      PinpointManager pinpointManager) {
    return (PinpointInitializer) a4.d_2.c(awsServiceFactory.createPinpointInitializer(currentProfileProvider, analyticsReporter, pinpointManager));
  }

  @Override
  public PinpointInitializer get() {
    // The field named request yields the CurrentProfileProvider and the field named manager yields
    // the PinpointManager. Each get reads all three providers and casts their values before the
    // module call.
    return providePushInitializer(create, (CurrentProfileProvider) request.get(), (AnalyticsReporter) analytics.get(), (PinpointManager) manager.get());
  }
}
