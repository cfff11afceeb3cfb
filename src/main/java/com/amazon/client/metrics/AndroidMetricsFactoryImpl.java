/*
 * Android metrics factory kept as one process-wide instance in the inherited sMetricsFactory
 * field; it builds a service wrapper from the application context and asks it for two remote
 * values. Whether to record metrics is cached in static fields and re-read through the service on
 * first use and once an hour has passed; the session ID is cached per instance and fetched again
 * whenever it is empty. A failed read keeps the last recording setting but resets the session ID
 * to empty. Callers must use getInstance(Context), since the no-argument form always throws.
 */
package com.amazon.client.metrics;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.amazon.fireos.sdk.annotations.Extends;
import com.amazon.fireos.sdk.annotations.FireOsSdk;
import com.dp.utils.DeviceUpTimeSource;
import com.dp.utils.SystemTime;

@Extends(superClass = AbstractMetricsFactoryImpl.class)
public class AndroidMetricsFactoryImpl extends AbstractMetricsFactoryImpl {

    private static final String TAG = "AndroidMetricsFactoryImpl";

    private final Context mContext;

    /**
     * One hour: 60 * 60 * 1000 = 3,600,000 milliseconds.
     */
    private final long MAX_CHECK_RECORD_SETTING_TIME_MILLS = 60 * 60 * 1000;

    /**
     * Zero means no read has succeeded yet; static, so every instance shares it.
     */
    private static long mLastRecordSettingReadTime = 0;
    /**
     * Starts true, so metrics are recorded until a successful read says otherwise.
     */
    private static boolean mRecordMetricsSetting = true;
    private String mSessionID = "";

    /**
     * @param context the context
     * @return MetricsFactory
     */
    @FireOsSdk
    public static synchronized MetricsFactory getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context is null");
        }
        // Only the first call's context is kept; contexts passed on later calls are ignored.
        if (sMetricsFactory == null) {
            AndroidMetricsFactoryImpl factory = new AndroidMetricsFactoryImpl(context);
            sMetricsFactory = factory;
            // Creates the shared service wrapper at once so later calls reuse it.
            factory.getService();
        }
        return sMetricsFactory;
    }

    @FireOsSdk
    public static synchronized MetricsFactory getInstance() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected IMetricsService getService() {
        if (sMetricsService == null) {
            sMetricsService = new MetricsServiceWrapper(mContext.getApplicationContext());
        }
        return sMetricsService;
    }

    @Override
    protected String getPackageName() {
        if (mContext.getApplicationContext() != null) {
            return mContext.getApplicationContext().getPackageName();
        }
        return null;
    }

    protected AndroidMetricsFactoryImpl(Context context) {
        super();
        mContext = context;
        // Each new factory installs a device-uptime time source through SystemTime.
        SystemTime.setTimeSource(new DeviceUpTimeSource());
    }

    @Override
    protected boolean shouldRecordMetrics() {
        // If this first read fails the time stays zero, so the hourly check below also passes (now
        // minus zero exceeds an hour) and a second attempt runs in the same call.
        if (mLastRecordSettingReadTime == 0) {
            Log.d(TAG, "shouldRecordMetrics : First time check recordMetricsSetting");
            getRemoteRecordMetricsSetting();
        }

        // keep a cached copy, check every hour
        if ((System.currentTimeMillis() - mLastRecordSettingReadTime) > MAX_CHECK_RECORD_SETTING_TIME_MILLS) {
            Log.d(TAG, "shouldRecordMetrics : Check recordMetricsSetting");
            getRemoteRecordMetricsSetting();
        }

        return mRecordMetricsSetting;
    }

    private void getRemoteRecordMetricsSetting() {
        try {
            mRecordMetricsSetting = getService().getRecordMetricsSetting();
            // Stamped only on success, so a failure keeps the old setting and the next call
            // retries.
            mLastRecordSettingReadTime = System.currentTimeMillis();
            Log.d(TAG,"shouldRecordMetrics : lastRecordSettingReadTime after IPC call getRecordMetricsSetting : " + mLastRecordSettingReadTime);
        } catch (RemoteException e) {
            Log.e(TAG, "shouldRecordMetrics : Exception happen when get RecordMetrics Setting, Use last RecordMetrics Setting:" + mRecordMetricsSetting,
                    e);
        }
    }

    @FireOsSdk
    @Override
    public EngagementMetricEvent createEngagementMetricEvent(String category, String type, String gesture, String subGesture) {
        return new BasicEngagementMetricEvent(category, type, gesture, subGesture);
    }

    @FireOsSdk
    @Override
    public String getSessionID() {
        // A null or empty ID triggers a fetch, so an empty remote result is fetched again on every
        // call.
        if (mSessionID == null || mSessionID.isEmpty() || mSessionID.equals("")) {
            getRemoteClickStreamSessionID();
        }
        return mSessionID;
    }

    private void getRemoteClickStreamSessionID() {
        try {
            mSessionID = getService().getClickStreamSessionID();

            if (mSessionID == null) {
                mSessionID = "";
            }

            Log.d(TAG,"Fetched ClickStreamSessionID: " + mSessionID);
        } catch (RemoteException e) {
            // Resetting to empty makes the next getSessionID call try again.
            mSessionID = "";
            Log.e(TAG, "Exception while fetching the ClickStream parameter SessionID", e);
        }
    }
}
