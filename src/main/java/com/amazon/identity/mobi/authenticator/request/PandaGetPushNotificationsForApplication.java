/*
 * Fetches the current account's pending approval notification and queues it as a screen takeover
 * task. checkPendingNotification reads the user agent from the plugin's dependency and treats null
 * as "no account". Otherwise it calls fetchPendingNotification, which records a metric and asks
 * the dependency for a token response through a callback. On success, the first entry of
 * "pushNotifications" becomes a WebUITask with an absolute expiry, added to the plugin's
 * ScreenTakeoverManager. Both public methods do nothing when the plugin instance is null. The
 * entry point string tags every metric and the created task.
 */
package com.amazon.identity.mobi.authenticator.request;

import android.text.TextUtils;
import android.util.Log;

import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorDependency;
import com.amazon.identity.mobi.authenticator.api.AmazonAuthenticatorPlugin;
import com.amazon.identity.mobi.authenticator.api.Callback;
import com.amazon.identity.mobi.authenticator.api.ScreenTakeoverManager;
import com.amazon.identity.mobi.authenticator.api.UIGroup;
import com.amazon.identity.mobi.authenticator.api.WebUITask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class that calls PandaGetPushNotificationsForApplication to fetch pending notification url.
 */
public abstract class PandaGetPushNotificationsForApplication {
    /**
     * The expiry is an absolute wall-clock time; the task is silently dropped when the plugin has
     * no screen takeover manager.
     */
    private static void scheduleNotificationTask(final String notificationUrl, final long expirationTimeMillis, final String entryPoint, final AmazonAuthenticatorPlugin plugin) {
        final WebUITask task = new WebUITask(
                UIGroup.TIV_APPROVAL,
                notificationUrl,
                Long.valueOf(expirationTimeMillis),
                entryPoint,
                null);

        final ScreenTakeoverManager screenTakeoverManager = plugin.getScreenTakeoverManager();
        if (screenTakeoverManager != null) {
            screenTakeoverManager.addTask(task);
        }
    }

    /**
     * The entry point names the trigger, e.g. "ON_FOREGROUND" from the lifecycle observer, and
     * ends up on the task and its metrics.
     */
    public static void checkPendingNotification(final String entryPoint) {
        final AmazonAuthenticatorPlugin plugin = AmazonAuthenticatorPlugin.getInstance();
        if (plugin != null) {
            final AmazonAuthenticatorDependency dependency = plugin.getDependency();
            final String userAgent = dependency.getUserAgent();
            if (userAgent != null) {
                Log.i("PandaGetPushNotificationsForApplication", "Checking current account's pending notification.");
                fetchPendingNotification(userAgent, entryPoint);
            } else {
                Log.i("PandaGetPushNotificationsForApplication", "No account, no need to check pending notification.");
            }
        }
    }

    /**
     * The result arrives only through the callback, never as a return value; with entry point
     * "ON_FOREGROUND" the first metric is
     * "MAP_CHECK_PANDA_FOR_PENDING_NOTIFICATION:ON_FOREGROUND".
     */
    public static void fetchPendingNotification(final String directedId, final String entryPoint) {
        final AmazonAuthenticatorPlugin plugin = AmazonAuthenticatorPlugin.getInstance();
        if (plugin != null) {
            final AmazonAuthenticatorDependency dependency = plugin.getDependency();
            dependency.sendMetric("MAP_CHECK_PANDA_FOR_PENDING_NOTIFICATION:" + entryPoint);

            dependency.requestAccessToken(directedId, new Callback() {
                @Override
                public void onError(JSONObject response) {
                    // No task is queued on error; only a log line and a failure metric record it.
                    Log.e("PandaGetPushNotificationsForApplication", "Fail to fetch notification url from server. Error:" + response.toString());
                    dependency.sendMetric("MAP_FAIL_TO_GET_NOTIFICATION_FROM_PANDA:" + entryPoint);
                }

                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        final JSONArray notificationsJsonArray = response.getJSONArray("pushNotifications");
                        // An empty array ends here with a log line only: no metric and no task.
                        if (notificationsJsonArray == null || notificationsJsonArray.length() == 0) {
                            Log.i("PandaGetPushNotificationsForApplication", "No pending notification found for current application.");
                            return;
                        }

                        // Only the first notification is used; any further entries are ignored.
                        final JSONObject firstNotification = notificationsJsonArray.getJSONObject(0);
                        final String notificationUrl = firstNotification.getString("notificationUrl");
                        final long timeToLive = firstNotification.getLong("timeToLive");
                        // An empty URL or a non-positive timeToLive drops the notification without
                        // a metric; e.g. timeToLive 30000 gives an expiry 30 seconds after now, so
                        // the value is read as milliseconds.
                        if (!TextUtils.isEmpty(notificationUrl) && timeToLive > 0) {
                            // Expiration time of the notification task.
                            final long expirationTimeMillis = System.currentTimeMillis() + timeToLive;
                            dependency.sendMetric("PANDA_RETURNS_NOTIFICATION_URL:" + entryPoint);
                            scheduleNotificationTask(notificationUrl, expirationTimeMillis, entryPoint, plugin);
                        }
                    } catch (JSONException e) {
                        // A missing key or wrong value type in the first entry lands here as well
                        // as a missing array.
                        Log.e("PandaGetPushNotificationsForApplication", "Panda returns unexpected JSON response format for success case.", e);
                        dependency.sendMetric("PANDA_RETURNS_UNEXPECTED_JSON_RESPONSE:" + entryPoint);
                    }
                }
            });
        }
    }
}
