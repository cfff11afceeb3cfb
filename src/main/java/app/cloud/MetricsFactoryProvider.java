/*
 * Supplies the MetricsFactory from AnalyticsModule.createMetricsFactory, given a Context and a
 * DeviceIdentity from the two held h4.a_2.
 */
package app.cloud;

import android.content.Context;

import com.amazon.client.metrics.thirdparty.MetricsFactory;

import com.selvivo.kindle.identity.DeviceIdentity;

public final class MetricsFactoryProvider implements a4.e {
  private final AnalyticsModule create;

  private final h4.a_2 context;

  private final h4.a_2 config;

  public MetricsFactoryProvider(AnalyticsModule analyticsModule, h4.a_2 provider,
      h4.a_2 provider2) {
    this.create = analyticsModule;
    this.context = provider;
    this.config = provider2;
  }

  public static MetricsFactoryProvider create(AnalyticsModule analyticsModule,
      h4.a_2 provider, h4.a_2 provider2) {
    return new MetricsFactoryProvider(analyticsModule, provider, provider2);
  }

  public static MetricsFactory provideMetricsFactory(AnalyticsModule analyticsModule,
      Context context, DeviceIdentity deviceIdentity) {
    return (MetricsFactory) a4.d_2.c(analyticsModule.createMetricsFactory(context, deviceIdentity));
  }

  @Override
  public MetricsFactory get() {
    // The field named config is read as the DeviceIdentity. createMetricsFactory passes its device
    // id, together with the app id and the context, to the AndroidMetricsFactoryImpl calls that
    // run before g returns the factory.
    return provideMetricsFactory(create, (Context) context.get(), (DeviceIdentity) config.get());
  }
}
