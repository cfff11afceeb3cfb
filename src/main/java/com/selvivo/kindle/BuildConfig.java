package com.selvivo.kindle;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.selvivo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android";
  public static final int VERSION_CODE = 1083705410;
  public static final String VERSION_NAME = "2.57.2 Build 15";
  // Fields from build type: release
  public static final boolean LOG_NETWORK_TRAFFIC = false;
  public static final String DEV_DSN = "DevDSN";
  public static final String KCA_TESTING_ENDPOINT = "";
  public static final String METRICS_VERSION_NAME = "2.57.2-15";
  public static final String METRICS_SERVICE_NAME = "com.selvivo.release";
}
