package com.amazon.goodreads.metrics;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.amazon.goodreads.metrics";
  public static final String BUILD_TYPE = "release";
  public static final String FM_NAMESPACE = "Kindle";
  public static final String SUSHI_GAMMA_ENDPOINT = "https://gamma-events.example/1/events/com.amazon.eel.KindleFastMetrics.Gamma.KWRP.fm";
  public static final String SUSHI_PRODUCTION_ENDPOINT = "https://prod-events.example/1/events/com.amazon.eel.KindleFastMetrics.Prod.Android.fm";
}
