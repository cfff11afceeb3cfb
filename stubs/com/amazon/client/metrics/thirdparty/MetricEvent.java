// Stand-in for Amazon client metrics' (third-party flavour, not served) MetricEvent: counters, timers and strings of one event.
package com.amazon.client.metrics.thirdparty;

import java.util.List;

public interface MetricEvent {
    String getProgram();

    String getSource();

    void addString(String name, String value);

    void addCounter(String name, double value);

    void incrementCounter(String name, double value);

    void startTimer(String name);

    void stopTimer(String name);

    void removeTimer(String name);

    void addTimer(String name, double millis);

    void addDataPoint(DataPoint dataPoint);

    List<DataPoint> getAsDataPoints();

    void clear();
}
