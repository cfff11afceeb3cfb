package com.amazon.identity.mobi.authenticator.metrics;

import com.amazon.identity.mobi.authenticator.api.UITask;

/**
 * Abstract class holds functions related to metrics.
 */
public abstract class Metrics {

    // Build out a metric name string with the base metric name and the entry points of the given tasks, separated by colons.
    public static final String buildMetricName(final String metricName, final UITask... tasks) {
        // A null varargs array yields the bare name with no trailing colon; an empty array yields
        // the name followed by one colon.
        if (tasks == null) {
            return metricName;
        }

        final StringBuilder sb = new StringBuilder();
        sb.append(metricName).append(":");
        int i = 0;
        // Example: name "LOAD_UI_TASK" with entry points "OS_PUSH" and "ON_FOREGROUND" gives
        // "LOAD_UI_TASK:OS_PUSH:ON_FOREGROUND". A null element throws NullPointerException.
        for (final UITask task : tasks) {
            sb.append(task.getEntryPoint());
            if (i < (tasks.length - 1)) {
                sb.append(":");
            }
            ++i;
        }

        return sb.toString();
    }
}
