/*
 * Holds a latency metric's name, optional priority and type as immutable values, and rejects a
 * null name or type when the object is built. Equality, hash and text all use these three fields,
 * with a null priority compared as equal only to null and hashed as 0.
 */
package com.selvivo.kindle.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

abstract class $AutoValue_LatencyMetric extends LatencyMetric {

  private final String metric;

  private final LatencyMetric.PriorityState priority;

  private final LatencyMetric.Type type;

  $AutoValue_LatencyMetric(
      String metric,
      @Nullable LatencyMetric.PriorityState priority,
      LatencyMetric.Type type) {
    if (metric == null) {
      throw new NullPointerException("Null metric");
    }
    this.metric = metric;
    this.priority = priority;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @NotNull
  @Override
  public String metric() {
    return metric;
  }

  @Nullable
  @Override
  public LatencyMetric.PriorityState priority() {
    return priority;
  }

  @NotNull
  @Override
  public LatencyMetric.Type type() {
    return type;
  }

  @Override
  public String toString() {
    return "LatencyMetric{"
        + "metric=" + metric + ", "
        + "priority=" + priority + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatencyMetric) {
      LatencyMetric that = (LatencyMetric) o;
      // Reads the other side through its accessors, so any LatencyMetric with the same three
      // values is equal, whatever its class.
      return this.metric.equals(that.metric())
          && (this.priority == null ? that.priority() == null : this.priority.equals(that.priority()))
          && this.type.equals(that.type());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR makes field order matter, and int overflow just
    // wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= metric.hashCode();
    h$ *= 1000003;
    h$ ^= (priority == null) ? 0 : priority.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    return h$;
  }

}
