/*
 * Supplies the MetricsReporter from AnalyticsModule.createEventClient. The get method takes the
 * Context from the held h4.a_2, and that module method builds a new AppMetricsReporter on the
 * context's application context for each call.
 */
package app.cloud;

import android.content.Context;

import com.amazon.goodreads.metrics.MetricsReporter;

public final class EventClientFactory implements a4.e {
  private final AnalyticsModule create;

  private final h4.a_2 context;

  public EventClientFactory(AnalyticsModule analyticsModule, h4.a_2 provider) {
    this.create = analyticsModule;
    this.context = provider;
  }

  public static EventClientFactory create(AnalyticsModule analyticsModule,
      h4.a_2 provider) {
    return new EventClientFactory(analyticsModule, provider);
  }

  public static MetricsReporter provideEventClient(AnalyticsModule analyticsModule,
      Context context) {
    return (MetricsReporter) a4.d_2.c(analyticsModule.createEventClient(context));
  }

  @Override
  public MetricsReporter get() {
    return provideEventClient(create, (Context) context.get());
  }
}
