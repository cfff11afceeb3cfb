/*
 * Process-wide singleton that owns a random per-install device ID kept in app-level
 * SharedPreferences. It moves an ID once stored in activity preferences into app preferences and
 * asks the server to delete user data for the current ID and any ID it replaced. The device ID and
 * the tracking flag are cached in fields after the first read, so later calls skip the preferences
 * file. Each deletion runs on its own DeleteUserDataThread. It also holds a caller-supplied
 * ClientDeviceInfo that it exposes as JSON metadata.
 */
package com.valrorel.android.engine.library.userdata;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.a9.mobile.api.auth.ClientAccountInfo;
import com.valrorel.android.engine.library.impl.servermatch.ClientDeviceInfo;
import com.valrorel.android.engine.library.impl.servermatch.threads.DeleteUserDataThread;

import java.util.UUID;

import org.json.JSONObject;

public class FlowUserDataManager {
    private static final String SHARED_PREFERENCES_FILE = "com.valrorel.android.engine.library.userdata.PREFERENCE_FILE_KEY";
    private static final String DEVICE_ID = "DEVICE_ID";
    private static final String OLD_DEVICE_ID = "OLD_DEVICE_ID";
    private static final String OLD_DEVICE_ID_DATA_DELETED = "OLD_DEVICE_ID_DATA_DELETED";
    private static final String USER_DATA_TRACKING_ENABLED = "USER_DATA_TRACKING_ENABLED";

    /**
     * Created lazily in getInstance, which is synchronized so two threads cannot create separate
     * instances.
     */
    private static FlowUserDataManager INSTANCE;

    private String mDeviceId;
    private String mOldDeviceId;
    private Boolean mUserDataTracking;
    private ClientDeviceInfo mClientDeviceInfo;

    private FlowUserDataManager() {
    }

    public static synchronized FlowUserDataManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FlowUserDataManager();
        }
        return INSTANCE;
    }

    /**
     * The first call reads the stored ID, or generates a UUID if none exists. Every later call
     * returns the cached value, whatever context is passed.
     */
    public synchronized String getDeviceIdFromApplicationContext(Context context) {
        if (mDeviceId == null) {
            SharedPreferences sharedPreferences = getSharedPreferences(context);
            mDeviceId = sharedPreferences.getString(DEVICE_ID, null);
            if (mDeviceId == null) {
                mDeviceId = UUID.randomUUID().toString();
                // commit writes synchronously, so the new ID is on disk before it is returned.
                sharedPreferences.edit().putString(DEVICE_ID, mDeviceId).commit();
            }
        }
        return mDeviceId;
    }

    /**
     * If the activity preferences hold no ID, this falls through to the app-level ID. Otherwise
     * the activity ID is moved to app preferences when they are empty. When both exist, the app ID
     * wins and the activity ID is recorded as the old ID for later deletion.
     */
    public synchronized String getDeviceId(Activity activity) {
        SharedPreferences activitySharedPreferences = activity.getPreferences(Context.MODE_PRIVATE);
        String activityDeviceId = activitySharedPreferences.getString(DEVICE_ID, null);
        if (activityDeviceId == null) {
            return getDeviceIdFromApplicationContext(activity.getApplicationContext());
        }

        SharedPreferences appContextSharedPreferences = getSharedPreferences(activity.getApplicationContext());
        String appContextDeviceId = appContextSharedPreferences.getString(DEVICE_ID, null);
        if (appContextDeviceId == null) {
            appContextSharedPreferences.edit().putString(DEVICE_ID, activityDeviceId).commit();
            mDeviceId = activityDeviceId;
        } else {
            // is new ID, save old ID for deletion
            appContextSharedPreferences.edit().putString(OLD_DEVICE_ID, activityDeviceId).commit();
            mOldDeviceId = activityDeviceId;
            mDeviceId = appContextDeviceId;
        }
        // Removing the activity copy means the migration above runs at most once per activity
        // preferences file.
        activitySharedPreferences.edit().remove(DEVICE_ID).commit();
        return mDeviceId;
    }

    /**
     * Returns null when no ID was ever replaced during migration.
     */
    private synchronized String getOldDeviceIdFromApplicationContext(Context context) {
        if (mOldDeviceId == null) {
            mOldDeviceId = getSharedPreferences(context).getString(OLD_DEVICE_ID, null);
        }
        return mOldDeviceId;
    }

    /**
     * The old-ID request starts first, then the current-ID request. Both run on separate threads,
     * so they can finish in any order. The caller's callback reports only on the current ID.
     */
    public void deleteAllUserData(Context context, ClientAccountInfo accountInfo, String accessToken, FlowUserDataDeletionCallback callback) {
        String oldDeviceId = getOldDeviceIdFromApplicationContext(context);
        if (oldDeviceId != null) {
            deleteUserDataWithOldDeviceId(oldDeviceId, context, accountInfo, accessToken);
        }
        deleteUserData(getDeviceIdFromApplicationContext(context), accountInfo, accessToken, callback);
    }

    private void deleteUserData(String deviceId, ClientAccountInfo accountInfo, String accessToken, FlowUserDataDeletionCallback callback) {
        ClientDeviceInfo clientDeviceInfo = new ClientDeviceInfo();
        // The server credentials come from the account info. Only the device ID differs between
        // the old-ID and current-ID requests.
        clientDeviceInfo.setKey(accountInfo.getUsername());
        clientDeviceInfo.setSecret(accountInfo.getSecret());
        clientDeviceInfo.setApplication(accountInfo.getApplication());
        clientDeviceInfo.setClientDeviceId(deviceId);
        new DeleteUserDataThread(clientDeviceInfo, accessToken, callback).start();
    }

    private void deleteUserDataWithOldDeviceId(String oldDeviceId, Context context, ClientAccountInfo accountInfo, String accessToken) {
        SharedPreferences appSharedPreferences = getSharedPreferences(context);
        // Once a deletion succeeds, the flag skips any further old-ID requests. On error the flag
        // stays false, so the next deleteAllUserData call tries again.
        if (!appSharedPreferences.getBoolean(OLD_DEVICE_ID_DATA_DELETED, false)) {
            deleteUserData(oldDeviceId, accountInfo, accessToken, new FlowUserDataDeletionCallback() {
                @Override
                public void onSuccess() {
                    appSharedPreferences.edit().putBoolean(OLD_DEVICE_ID_DATA_DELETED, true).commit();
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    /**
     * Defaults to true when the user never set a preference.
     */
    public synchronized boolean getUserDataTracking(Context context) {
        if (mUserDataTracking == null) {
            mUserDataTracking = getSharedPreferences(context).getBoolean(USER_DATA_TRACKING_ENABLED, true);
        }
        return mUserDataTracking;
    }

    /**
     * The preference is committed before the cache is updated, so the cached value matches what is
     * stored.
     */
    public synchronized void setUserDataTracking(Context context, boolean isTrackingEnabled) {
        getSharedPreferences(context)
                .edit()
                .putBoolean(USER_DATA_TRACKING_ENABLED, isTrackingEnabled)
                .commit();
        mUserDataTracking = isTrackingEnabled;
    }

    private SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /**
     * Returns an empty JSON object when no ClientDeviceInfo has been set.
     */
    public JSONObject getFseClientMetadata() {
        if (mClientDeviceInfo != null) {
            return mClientDeviceInfo.toJsonObject(null);
        }

        return new JSONObject();
    }

    public ClientDeviceInfo getClientDeviceInfo() {
        return mClientDeviceInfo;
    }

    public void setClientDeviceInfo(ClientDeviceInfo clientDeviceInfo) {
        mClientDeviceInfo = clientDeviceInfo;
    }
}
