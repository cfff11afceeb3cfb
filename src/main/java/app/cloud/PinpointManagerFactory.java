/*
 * Supplies the PinpointManager from AwsServiceFactory.createPinpointManager, which needs four
 * inputs: a Context, an AWSConfiguration, an AWSMobileClient and an AnalyticsReporter, each from
 * its own h4.a_2. Because the mobile client is an input, one must be obtainable before a
 * PinpointManager can be built.
 */
package app.cloud;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class PinpointManagerFactory implements a4.e {
  private final AwsServiceFactory create;

  private final h4.a_2 context;

  private final h4.a_2 configuration;

  private final h4.a_2 client;

  private final h4.a_2 analytics;

  public PinpointManagerFactory(AwsServiceFactory awsServiceFactory, h4.a_2 provider,
      h4.a_2 provider2, h4.a_2 provider3, h4.a_2 provider4) {
    this.create = awsServiceFactory;
    this.context = provider;
    this.configuration = provider2;
    this.client = provider3;
    this.analytics = provider4;
  }

  public static PinpointManagerFactory create(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider, h4.a_2 provider2, h4.a_2 provider3,
      h4.a_2 provider4) {
    return new PinpointManagerFactory(awsServiceFactory, provider, provider2, provider3, provider4);
  }

  public static PinpointManager providePinpointManager(AwsServiceFactory awsServiceFactory,
      Context context, AWSConfiguration aWSConfiguration, AWSMobileClient aWSMobileClient,
      AnalyticsReporter analyticsReporter) {
    return (PinpointManager) a4.d_2.c(awsServiceFactory.createPinpointManager(context, aWSConfiguration, aWSMobileClient, analyticsReporter));
  }

  @Override
  public PinpointManager get() {
    // All four providers are read on every get, in argument order, and each value is cast to its
    // parameter type. The static providePinpointManager takes the same four objects for callers
    // that already hold them.
    return providePinpointManager(create, (Context) context.get(), (AWSConfiguration) configuration.get(), (AWSMobileClient) client.get(), (AnalyticsReporter) analytics.get());
  }
}
