/*
 * Writes the reporter directly into PageMetricBuilder's analyticsReporter field, for member
 * injection of that builder.
 */
package com.selvivo.kindle.analytics;

import dagger.MembersInjector;

public abstract class AnalyticsWiring implements MembersInjector<PageMetricBuilder> {

    public static void setReporter(PageMetricBuilder instance,
                                   AnalyticsReporter reporter) {
        instance.analyticsReporter = reporter;
    }
}
