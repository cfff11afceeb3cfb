/*
 * Holds an immutable AutoValue pair of a required metric name and an optional NORMAL or HIGH
 * priority; create returns the generated AutoValue_LatencyMetric.
 */
package com.selvivo.kindle.analytics;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LatencyMetric implements Parcelable {
    public enum PriorityState {
        NORMAL,
        HIGH
    }

    @NonNull
    public abstract String metric();

    @Nullable
    public abstract PriorityState priority();

    public static LatencyMetric create(
            String metric, PriorityState priority) {
        return new AutoValue_LatencyMetric(metric, priority);
    }
}
