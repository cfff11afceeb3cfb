/*
 * Makes a LatencyMetric value parcelable. writeToParcel and CREATOR must keep one field order: the
 * metric string, a priority-present flag, the priority name if one is present, then the type name.
 */
package com.selvivo.kindle.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.Nullable;

final class AutoValue_LatencyMetric extends $AutoValue_LatencyMetric {

  public static final Creator<AutoValue_LatencyMetric> CREATOR =
      new Creator<AutoValue_LatencyMetric>() {
        @Override
        public AutoValue_LatencyMetric createFromParcel(Parcel in) {
          return new AutoValue_LatencyMetric(
              in.readString(),
              in.readInt() == 0 ? Enum.valueOf(PriorityState.class, in.readString()) :null,
              Enum.valueOf(Type.class, in.readString()));
        }

        @Override
        public AutoValue_LatencyMetric[] newArray(int size) {
          return new AutoValue_LatencyMetric[size];
        }
      };

  AutoValue_LatencyMetric(
      String metric, @Nullable PriorityState priority, Type type) {
    super(metric, priority, type);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(metric());
    if (priority() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
      dest.writeString(priority().name());
    }
    dest.writeString(type().name());
  }

}
