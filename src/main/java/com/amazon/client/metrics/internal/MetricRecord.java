package com.amazon.client.metrics.internal;

import com.amazon.client.metrics.DataPointEnvelope;

import java.util.List;

/**
 * MetricRecord to hold datapoints
 *
 * MetricRecord will be constructed with basic information
 * such as program, source and priority
 */
public class MetricRecord {
    /**
     * Metric Priority
     */
    private final int mPriority;

    /**
     * Metric Channel
     */
    private final int mChannel;

    /**
     * Program name
     */
    private final String mProgram;

    /**
     * Source name
     */
    private final String mSource;

    /**
     * Metric Timestamp
     */
    private final long mTimestamp;

    /**
     * Metric datapoint list
     */
    private final List<DataPointEnvelope> mDatapoints;

    /**
     * Constructor with detailed parameters inputs
     *
     * @param priority Metric Priority
     * @param channel Metric Channel
     * @param program program name
     * @param source source name
     * @param timestamp Metric Timestamp
     * @param datapoints datapoint list
     */
    public MetricRecord(final int priority, final int channel, final String program, final String source, final long timestamp,
                         final List<DataPointEnvelope> datapoints) {
        // Program and source must be non-empty. Priority, channel and timestamp are stored without
        // any range check.
        if (program == null || program.isEmpty()) {
            throw new IllegalArgumentException("program cannot be empty or null");
        }

        if (source == null || source.isEmpty()) {
            throw new IllegalArgumentException("source cannot be empty or null");
        }

        // An empty list is accepted; only null is rejected.
        if (datapoints == null) {
            throw new IllegalArgumentException("data points cannot be null");
        }

        this.mPriority = priority;
        this.mChannel = channel;
        this.mProgram = program;
        this.mSource = source;
        this.mTimestamp = timestamp;
        // Keeps the caller's list itself, not a copy. Later changes to it by the caller, or
        // through getDatapoints, show up in this record.
        this.mDatapoints = datapoints;
    }

    /**
     * Simple Getter function
     *
     * @return mChannel
     */
    public int getChannel() {
        return mChannel;
    }

    /**
     * Simple Getter function
     *
     * @return mDatapoints
     */
    public List<DataPointEnvelope> getDatapoints() {
        // Returns the stored list, so callers share and can modify the record's datapoints.
        return mDatapoints;
    }

    /**
     * Simple Getter function
     *
     * @return mPriority
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * Simple Getter function
     *
     * @return mProgram
     */
    public String getProgram() {
        return mProgram;
    }

    /**
     * Simple Getter function
     *
     * @return mSource
     */
    public String getSource() {
        return mSource;
    }

    /**
     * Simple Getter function
     *
     * @return mTimestamp
     */
    public long getTimestamp() {
        return mTimestamp;
    }
}
