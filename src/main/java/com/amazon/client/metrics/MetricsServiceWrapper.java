/*
 * Forwards metric records and setting queries to an IMetricsService obtained from a
 * MetricsServiceConnection, and keeps records in a bounded queue while no live service is
 * available. The deprecated record call maps its two reserved priorities to a normal priority on a
 * dedicated channel, then goes through recordWithChannel like every other record. Each successful
 * send polls one buffered record and sends it through the same method, so the backlog drains in
 * FIFO order as long as sends keep succeeding. The two query methods fall back to fixed defaults
 * when the service is absent or the remote call fails.
 */
package com.amazon.client.metrics;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;
import android.util.Log;

import com.amazon.client.metrics.internal.ConcurrentBoundedQueue;
import com.amazon.client.metrics.internal.MetricRecord;

import java.util.List;

/**
 * MetricsServiceWrapper wraps actual IMetricsService implementations in this
 * process and also has the logic to handle connecting and disconnecting from
 * the Metrics service.
 */
public class MetricsServiceWrapper implements IMetricsService, Constants {
    private static final String TAG = MetricsServiceWrapper.class.getSimpleName();

    /**
     * Maximum number of metric records to buffer until we get a proper binding
     * with the metrics service
     */
    private static final int BUFFER_SIZE = 50;

    /**
     * Source of the service on every call; this class looks the service up again each time rather
     * than holding it in a field.
     */
    private final MetricsServiceConnection mMetricsServiceConnection;

    /**
     * Buffers metric records while we are not yet able to bind to the metrics service.
     * Once the service is active, the buffer is drained in FIFO order
     */
    private final ConcurrentBoundedQueue<MetricRecord> mMetricRecordsBuffer = new ConcurrentBoundedQueue<>(BUFFER_SIZE);

    public MetricsServiceWrapper(final Context context) {
        mMetricsServiceConnection = new MetricsServiceConnection(context);
        // The returned service is discarded; the call is made only for its effect on the
        // connection.
        getBoundService();
    }

    /**
     * @return A bounded instance of IMetricsService
     */
    protected IMetricsService getBoundService() {
        // May return null while unbound; each caller in this class checks for null before using
        // the result.
        return mMetricsServiceConnection.getService();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public IBinder asBinder() {
        final IMetricsService boundService = getBoundService();
        if (boundService == null) {
            return null;
        }
        // The service is fetched once and reused, so a binding lost after the check cannot give
        // a null here.
        return boundService.asBinder();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @Deprecated
    public void record(final int priority, final String program, final String source, final long timestamp, final List<DataPointEnvelope> datapoints) {
        // Example: priority 3 (RESERVED_FOR_NON_ANONYMOUS_METRICS) is sent as priority 0 (NORMAL)
        // on the NON_ANONYMOUS channel, while priority 4 (CRITICAL) passes through unchanged on
        // the ANONYMOUS channel. No range check is made here, so out-of-range values also pass
        // through on the ANONYMOUS channel.
        if (priority == Priority.RESERVED_FOR_NON_ANONYMOUS_METRICS.ordinal()) {
            recordWithChannel(Priority.NORMAL.ordinal(), Channel.NON_ANONYMOUS.ordinal(), program, source, timestamp, datapoints);
        } else if (priority == Priority.RESERVED_FOR_LOCATION_SERVICE.ordinal()) {
            recordWithChannel(Priority.NORMAL.ordinal(), Channel.LOCATION.ordinal(), program, source, timestamp, datapoints);
        } else {
            recordWithChannel(priority, Channel.ANONYMOUS.ordinal(), program, source, timestamp, datapoints);
        }
    }
    
    @Override
    public void recordWithChannel(final int priority, final int channel, final String program, final String source, final long timestamp,
            final List<DataPointEnvelope> datapoints) {

        // At this point, if the service is not available buffer the metric
        // record
        final IMetricsService boundService = getBoundService();
        // A null service means there is no binding yet; the record is queued instead of dropped,
        // and no send is attempted.
        if (boundService == null) {
            Log.w(TAG, "record : MetricsService not yet bound. Buffering MetricRecord. Program=" + program + " Source=" + source);
            bufferMetricRecord(priority, channel, program, source, timestamp, datapoints);
            return;
        }

        // A binder whose hosting process has died fails the ping, so the record is queued rather
        // than sent.
        if (!boundService.asBinder().pingBinder()) {
            Log.w(TAG, "record : Unable to bind MetricsService right now. Buffering MetricRecord. Program=" + program + " Source=" + source);
            bufferMetricRecord(priority, channel, program, source, timestamp, datapoints);
        } else {
            try {
                boundService.recordWithChannel(priority, channel, program, source, timestamp, datapoints);

                // The service is up. Drain the buffer, one record per
                // successful call.
                final MetricRecord buffRecord = mMetricRecordsBuffer.poll();
                if (buffRecord != null) {
                    // This recursive call polls the next buffered record after its own successful
                    // send, so one live call can empty the whole queue; a buffered record that
                    // fails the ping or hits a dead object is queued again at the tail.
                    recordWithChannel(buffRecord.getPriority(), buffRecord.getChannel(), buffRecord.getProgram(), buffRecord.getSource(), buffRecord.getTimestamp(),
                            buffRecord.getDatapoints());
                }

            } catch (final TransactionTooLargeException ttle) {
                // TransactionTooLargeException is caught before its RemoteException parent; the
                // record is logged and dropped, not buffered, so an oversized record is never
                // retried.
                Log.e(TAG, "record : Metrics exceeded binder transaction buffer." + "Consider breaking down the datapoint lists", ttle);
            } catch (final DeadObjectException e) {
                // A dead remote object is treated as recoverable, so the record is queued for a
                // later call.
                Log.e(TAG, "record : Remote Metrics service is dead. Will try Rebinding on next call", e);
                Log.w(TAG, "record : Buffering MetricRecord. Program=" + program + " Source=" + source);
                bufferMetricRecord(priority, channel, program, source, timestamp, datapoints);
            } catch (final RemoteException e) {
                // A SecurityException raised on the remote side is unwrapped and rethrown to the
                // caller; any other RemoteException is only logged and the record is dropped.
                if (e.getCause() != null && e.getCause() instanceof SecurityException) {
                    Log.e(TAG, "record : Metric record failed due to remote SecurityException. Program: " + program + " Source:" + source, e);
                    throw (SecurityException) e.getCause();
                }
                Log.e(TAG, "record : Metric record failed due to an unexpected RemoteException." + " Program: " + program + " Source:" + source, e);
            }
        }
    }

    protected void bufferMetricRecord(final int priority, final int channel, final String program, final String source, final long timestamp,
            final List<DataPointEnvelope> datapoints) {
        // Adds at the tail of the queue; what happens once BUFFER_SIZE records are already held is
        // decided by ConcurrentBoundedQueue.
        mMetricRecordsBuffer.add(new MetricRecord(priority, channel, program, source, timestamp, datapoints));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getRecordMetricsSetting() {
        // Defaults to true, which is returned both while unbound and when the remote call throws.
        boolean shouldRecordMetrics = true;
        try {
            final IMetricsService boundService = getBoundService();
            if (boundService == null) {
                Log.d(TAG, "getRecordMetricsSetting : metrics service is not yet registed with the " + "ServiceManager, use default record Metrics setting: true.");
            } else {
                shouldRecordMetrics = boundService.getRecordMetricsSetting();
            }
        } catch (final RemoteException e) {
            Log.e(TAG, "shouldRecordMetrics : Exception happen when get RecordMetrics Setting", e);
        }
        return shouldRecordMetrics;
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String getClickStreamSessionID() {
        // Stays null while unbound or when the remote call fails, so callers must accept a null
        // session ID.
        String sessionID = null;
        try {
            final IMetricsService boundService = getBoundService();
            if (boundService == null) {
                Log.d(TAG, "getClickStreamSessionID : metrics service is not yet registed with the ServiceManager, "
                        + "use null sessionId.");
            } else {
                sessionID = boundService.getClickStreamSessionID();
            }
        } catch (RemoteException e) {
            Log.e(TAG, "getClickStreamSessionID : Exception in fetching the ClickStreamSessionID", e);
        }
        return sessionID;
    }
}
