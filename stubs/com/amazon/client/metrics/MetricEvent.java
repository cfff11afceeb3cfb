// Stand-in for Amazon client metrics' (Fire OS flavour, not served; the tree holds only parts of it) MetricEvent: counters, timers and strings of one event.
package com.amazon.client.metrics;

public interface MetricEvent {
    String getProgram();

    String getSource();

    void addString(String name, String value);

    void addCounter(String name, double value);

    void startTimer(String name);

    void stopTimer(String name);

    void removeTimer(String name);

    void clear();
}
