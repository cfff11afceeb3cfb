/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.selvivo.kindle.analytics;

public final class AnalyticsReporter$$ExternalSyntheticBackport0 {
}
