// Part of the Amazon client metrics stand-in (third-party flavour, not served): an event kept in memory.
package com.amazon.client.metrics.thirdparty;

import android.os.SystemClock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BasicMetricEvent implements MetricEvent {
    private final String program;
    private final String source;
    private final Map<String, String> strings = new LinkedHashMap<>();
    private final Map<String, Double> counters = new LinkedHashMap<>();
    private final Map<String, Double> timers = new LinkedHashMap<>();
    private final Map<String, Long> running = new HashMap<>();
    private final List<DataPoint> dataPoints = new ArrayList<>();

    public BasicMetricEvent(String program, String source) {
        if (program == null || program.isEmpty() || source == null || source.isEmpty()) {
            throw new IllegalArgumentException("program and source may not be null or empty");
        }
        this.program = program;
        this.source = source;
    }

    @Override
    public String getProgram() {
        return program;
    }

    @Override
    public String getSource() {
        return source;
    }

    @Override
    public synchronized void addString(String name, String value) {
        strings.put(name, value);
    }

    @Override
    public synchronized void addCounter(String name, double value) {
        counters.put(name, value);
    }

    @Override
    public synchronized void incrementCounter(String name, double value) {
        Double old = counters.get(name);
        counters.put(name, (old == null ? 0 : old) + value);
    }

    @Override
    public synchronized void startTimer(String name) {
        running.put(name, SystemClock.elapsedRealtime());
    }

    @Override
    public synchronized void stopTimer(String name) {
        Long start = running.remove(name);
        if (start != null) {
            timers.put(name, (double) (SystemClock.elapsedRealtime() - start));
        }
    }

    @Override
    public synchronized void removeTimer(String name) {
        running.remove(name);
        timers.remove(name);
    }

    @Override
    public synchronized void addTimer(String name, double millis) {
        timers.put(name, millis);
    }

    @Override
    public synchronized void addDataPoint(DataPoint dataPoint) {
        dataPoints.add(dataPoint);
    }

    @Override
    public synchronized List<DataPoint> getAsDataPoints() {
        List<DataPoint> out = new ArrayList<>(dataPoints);
        for (Map.Entry<String, String> e : strings.entrySet()) {
            out.add(new DataPoint(e.getKey(), e.getValue(), 1, DataPointType.DV));
        }
        for (Map.Entry<String, Double> e : counters.entrySet()) {
            out.add(new DataPoint(e.getKey(), String.valueOf(e.getValue()), 1, DataPointType.CT));
        }
        for (Map.Entry<String, Double> e : timers.entrySet()) {
            out.add(new DataPoint(e.getKey(), String.valueOf(e.getValue()), 1, DataPointType.TI));
        }
        return out;
    }

    @Override
    public synchronized void clear() {
        strings.clear();
        counters.clear();
        timers.clear();
        running.clear();
        dataPoints.clear();
    }

    @Override
    public String toString() {
        return program + "/" + source + " " + getAsDataPoints();
    }
}
