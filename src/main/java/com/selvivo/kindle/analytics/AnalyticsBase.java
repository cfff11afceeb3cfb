package com.selvivo.kindle.analytics;

/**
 * Empty abstract base with no members.
 */
public abstract class AnalyticsBase {

}
