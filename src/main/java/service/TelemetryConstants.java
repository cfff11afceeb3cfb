/*
 * Declares the client telemetry feature, named CLIENT_TELEMETRY with value 1, and an array holding
 * it.
 */
package service;

import feature.TelemetryFeature;

public abstract class TelemetryConstants {

  public static final TelemetryFeature clientTelemetry = new TelemetryFeature("CLIENT_TELEMETRY", 1L);

  public static final TelemetryFeature[] clientTelemetryFeatures = {clientTelemetry};
}
