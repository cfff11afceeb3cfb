/*
 * Supplies the AWSMobileClient from AwsServiceFactory.initMobileClient, which receives a Context,
 * an AWSConfiguration and an AnalyticsReporter, each from its own h4.a_2. The static
 * provideMobileClient takes the same three objects for callers that already hold them.
 */
package app.cloud;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class MobileClientFactory implements a4.e {
  private final AwsServiceFactory create;

  private final h4.a_2 context;

  private final h4.a_2 configuration;

  private final h4.a_2 analytics;

  public MobileClientFactory(AwsServiceFactory awsServiceFactory, h4.a_2 provider,
      h4.a_2 provider2, h4.a_2 provider3) {
    this.create = awsServiceFactory;
    this.context = provider;
    this.configuration = provider2;
    this.analytics = provider3;
  }

  public static MobileClientFactory create(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider, h4.a_2 provider2, h4.a_2 provider3) {
    return new MobileClientFactory(awsServiceFactory, provider, provider2, provider3);
  }

  public static AWSMobileClient provideMobileClient(AwsServiceFactory awsServiceFactory,
      Context context, AWSConfiguration aWSConfiguration, AnalyticsReporter analyticsReporter) {
    return (AWSMobileClient) a4.d_2.c(awsServiceFactory.initMobileClient(context, aWSConfiguration, analyticsReporter));
  }

  @Override
  public AWSMobileClient get() {
    // Providers are read left to right: context, configuration, analytics. Each value is cast
    // before the module call, so a wrong type from any provider ends in ClassCastException before
    // initMobileClient runs.
    return provideMobileClient(create, (Context) context.get(), (AWSConfiguration) configuration.get(), (AnalyticsReporter) analytics.get());
  }
}
