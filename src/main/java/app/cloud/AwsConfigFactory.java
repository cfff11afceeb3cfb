/*
 * Supplies the AWSConfiguration that AwsServiceFactory.createAwsConfiguration makes for the
 * Context from the held h4.a_2. The get method fetches and casts that Context, and the module's
 * result goes through a4.d_2.c before it is returned.
 */
package app.cloud;

import android.content.Context;

import com.amazonaws.mobile.config.AWSConfiguration;

public final class AwsConfigFactory implements a4.e {
  private final AwsServiceFactory create;

  private final h4.a_2 context;

  public AwsConfigFactory(AwsServiceFactory awsServiceFactory, h4.a_2 provider) {
    this.create = awsServiceFactory;
    this.context = provider;
  }

  public static AwsConfigFactory create(AwsServiceFactory awsServiceFactory,
      h4.a_2 provider) {
    return new AwsConfigFactory(awsServiceFactory, provider);
  }

  public static AWSConfiguration provideAwsConfiguration(AwsServiceFactory awsServiceFactory,
      Context context) {
    return (AWSConfiguration) a4.d_2.c(awsServiceFactory.createAwsConfiguration(context));
  }

  @Override
  public AWSConfiguration get() {
    return provideAwsConfiguration(create, (Context) context.get());
  }
}
