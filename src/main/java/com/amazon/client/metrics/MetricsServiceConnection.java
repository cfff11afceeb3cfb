package com.amazon.client.metrics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 ** A wrapper class to help with binding/rebinding to metrics service
 **/
public class MetricsServiceConnection implements ServiceConnection, Constants {
    private static final String TAG = MetricsServiceConnection.class.getSimpleName();

    /**
     * Explicit intent used to bind to metrics service
     */
    private static final String METRICS_BIND_INTENT_ACTION = "com.amazon.client.metrics.bind";
    private static final String METRICS_BIND_PACKAGE_NAME = "com.amazon.client.metrics";
    /**
     * The explicit package and class target one service component, not whatever answers the
     * action.
     */
    private static final String METRICS_BIND_CLASS_NAME = "com.amazon.client.metrics.AndroidMetricsServiceAdapter";

    // Reference to the bound metrics service; null until connected and after disconnect.
    private AtomicReference<IMetricsService> mMetricsServiceReference;

    /**
     * Guarded by the getService() monitor. Once true, bindService is never called again, even
     * after onServiceDisconnected, so the connection relies on the system to reconnect.
     */
    private boolean mServiceBindingInitiated;

    private final Context mContext;

    /**
     * Constructor
     */
    public MetricsServiceConnection(final Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }
        mMetricsServiceReference = new AtomicReference<IMetricsService>();
        mServiceBindingInitiated = false;
        mContext = context;
    }

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service) {
        Log.v(TAG, "onServiceConnected : service " + service);
        // Replaces any earlier reference, so the latest connection is the one used.
        mMetricsServiceReference.set(IMetricsService.Stub.asInterface(service));
    }

    @Override
    public void onServiceDisconnected(final ComponentName name) {
        Log.w(TAG, "onServiceDisconnected : MetricsServiceConnection disconnected");
        mMetricsServiceReference.set(null);
    }

    /**
     * Get bound metrics service. Obtaining a bind to the metrics service is asynchronous.
     *
     * If the bind has not been initiated, this method will explicitly intend on the metric service
     * and return a null bind.
     *
     * @return Bound IMetricService or null if the bind has not yet been set.
     */
    public synchronized IMetricsService getService() {
        // The first call only starts the bind and returns null, because the connection arrives
        // later through onServiceConnected. Callers must allow for null.
        if (!mServiceBindingInitiated) {
            // If we haven't initiated the bind, explicitly intend on the metric service and fire off
            // the bind intent
            final Intent serviceIntent = new Intent(METRICS_BIND_INTENT_ACTION);
            serviceIntent.setClassName(METRICS_BIND_PACKAGE_NAME, METRICS_BIND_CLASS_NAME);
            final boolean bindSuccess =
                    mContext.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE
                            | Context.BIND_ALLOW_OOM_MANAGEMENT);
            if (bindSuccess) {
                Log.v(TAG,
                        "getService : Sent explicit intent to bind to metrics service. "
                                + "Service will be bound asynchronously.");
                // Set only on success, so a failed bind is tried again on the next call.
                mServiceBindingInitiated = true;
            } else {
                Log.e(TAG, "getService : Failed to bind to metrics service");
            }
        }
        return mMetricsServiceReference.get();
    }
}
