/*
 * A latency metric that can be written to and rebuilt from an Android Parcel. writeToParcel writes
 * the name, a presence flag for the priority, the priority's name when there is one, and then the
 * type's name; CREATOR reads the same fields back in the same order.
 */
package com.selvivo.kindle.analytics;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelableLatencyMetric extends AbstractLatencyMetric {
    ParcelableLatencyMetric(
            String metric,
            AnalyticsEvent.Priority priority,
            AnalyticsEvent.EventType type) {
        super(metric, priority, type);
    }

    public static final Parcelable.Creator<ParcelableLatencyMetric> CREATOR = new Parcelable.Creator<ParcelableLatencyMetric>() {
        @Override
        public ParcelableLatencyMetric createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow the write order; a flag
            // of 0 means a priority name follows, and an unknown name makes Enum.valueOf throw
            // IllegalArgumentException.
            return new ParcelableLatencyMetric(
                    in.readString(),
                    in.readInt() == 0 ? Enum.valueOf(AnalyticsEvent.Priority.class, in.readString()) : null,
                    Enum.valueOf(AnalyticsEvent.EventType.class, in.readString()));
        }

        @Override
        public ParcelableLatencyMetric[] newArray(int size) {
            return new ParcelableLatencyMetric[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getEventName());
        if (getPriority() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getPriority().name());
        }
        dest.writeString(getType().name());
    }
}
