/*
 * Supplies a BundleSizeReporter built by AppModule.createRecorder from the AnalyticsReporter that
 * the held h4.a_2 yields. The get method does the lookup and the cast, and the static
 * provideAnalyticsRecorder can be called directly by code that already holds both objects.
 */
package app.cloud;

import com.selvivo.android.util.BundleSizeReporter;

import com.selvivo.kindle.analytics.AnalyticsReporter;

public final class AnalyticsRecorderFactory implements a4.e {
  private final AppModule create;

  private final h4.a_2 analytics;

  public AnalyticsRecorderFactory(AppModule appModule, h4.a_2 provider) {
    this.create = appModule;
    this.analytics = provider;
  }

  public static AnalyticsRecorderFactory create(AppModule appModule,
      h4.a_2 provider) {
    return new AnalyticsRecorderFactory(appModule, provider);
  }

  public static BundleSizeReporter provideAnalyticsRecorder(AppModule appModule,
      AnalyticsReporter analyticsReporter) {
    return (BundleSizeReporter) a4.d_2.c(appModule.createRecorder(analyticsReporter));
  }

  @Override
  public BundleSizeReporter get() {
    return provideAnalyticsRecorder(create, (AnalyticsReporter) analytics.get());
  }
}
