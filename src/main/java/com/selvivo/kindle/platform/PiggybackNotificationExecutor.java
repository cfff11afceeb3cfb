/*
 * Wraps another KcaService. Single requests pass straight through. A non-empty batch sent for a
 * logged-in user can carry three extra requests, for the friend-request, message and notification
 * counts. The extras get ids after the batch's largest id. A wrapper removes their responses,
 * turns each into a count, broadcasts it locally as a notification update, and hands only the
 * original responses to the original task. The time of the last piggyback is static, so all
 * instances share the five-minute limit, and resetLastRun clears it.
 */
package com.selvivo.kindle.platform;

import android.content.Intent;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazon.kindle.grok.platform.MessageStatistic;
import com.amazon.kindle.restricted.webservices.grok.GetMessageStatsRequest;
import com.amazon.kindle.restricted.webservices.grok.GetWebViewRequest;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceConstants;
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest;
import com.amazon.kindle.restricted.webservices.grok.HeadSocialRequest;
import com.amazon.security.DataClassification;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsXmlParser;

import com.selvivo.kindle.application.CurrentProfileProvider;

import java.util.Collections;
import java.util.Map;

import kca.GrokResponse;
import kca.KcaBatchTask;
import kca.KcaRequestTask;
import kca.KcaService;

import logging.Logger;

import com.selvivo.android.util.PreferenceManager;

public class PiggybackNotificationExecutor implements KcaService {
    private static final Logger logger = new Logger("GR.Kca.Piggyback");

    /**
     * 300000 ms is five minutes; the value is static and shared by all instances.
     */
    private static long minIntervalMs = 300000L;
    /**
     * elapsedRealtime of the last piggyback, or null when none has run since the process started
     * or since resetLastRun.
     */
    private static Long lastRunTime = null;

    private final LocalBroadcastManager broadcastManager;
    private final KcaService delegate;
    private final CurrentProfileProvider accountInfo;

    /**
     * Filled by the component's inject call in the constructor.
     */
    PreferenceManager dataManager;

    @Override
    public void execute(KcaRequestTask request) {
        // Single requests are never piggybacked.
        delegate.execute(request);
    }

    @Override
    public void execute(final KcaBatchTask task) {
        // Extract list of requests from submitted task
        Map<Integer, GrokServiceRequest> requests = task.getRequestsToPerform();
        // No point performing requests if the batch is empty or no user is logged in.
        if (!requests.isEmpty() && accountInfo.isLoggedIn()) {
            // elapsedRealtime counts from boot and does not move with wall-clock changes, so the
            // gap measured below cannot jump backwards.
            long now = SystemClock.elapsedRealtime();
            // Piggyback the notification requests at most once per interval
            if (lastRunTime == null || now - lastRunTime >= minIntervalMs) {
                // Stamped before the extras are sent, so batches within the next five minutes pass
                // through plain even if this one fails.
                lastRunTime = now;

                final String userId = accountInfo.getProfileId();
                HeadSocialRequest piggybackfriendRequest = new HeadSocialRequest("goodreads", userId, "inEdges");
                piggybackfriendRequest.X(Collections.singletonList("pendingFriend"));
                piggybackfriendRequest.M(true);
                final GetMessageStatsRequest messageStatsRequest = new GetMessageStatsRequest(userId);
                GetWebViewRequest webViewRequest = new GetWebViewRequest("%2Ffriend%2Frequests.xml%3F_nc%3Dtrue");
                // The map is non-empty here, so max cannot throw; keys {0, 4, 7} give extra ids 8,
                // 9 and 10, and a largest key of Integer.MAX_VALUE would wrap the new ids to
                // negative values.
                int lastRequestId = Collections.max(requests.keySet());
                final Integer friendRequestId = lastRequestId + 1;
                // The extras go into the task's own request map, which holds them until
                // handleResponses takes them out.
                requests.put(friendRequestId, piggybackfriendRequest);
                final Integer messageStatsRequestId = lastRequestId + 2;
                requests.put(messageStatsRequestId, messageStatsRequest);
                final Integer webviewRequestId = lastRequestId + 3;
                requests.put(webviewRequestId, webViewRequest);
                // getRequestsToPerform returns the same map the extras were added to, so the
                // delegate sends the original and extra requests together.
                KcaBatchTask wrappedTask = new BatchTaskWrapper(task) {
                    @Override
                    public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
                        // Return list of requests that was created above.
                        return requests;
                    }

                    @Override
                    public void handleResponses(Map<Integer, GrokResponse> responses) {
                        // Taking out the extra responses leaves task.handleResponses with answers
                        // to the caller's own requests only.
                        GrokResponse friendRequestResponse = responses.remove(friendRequestId);
                        GrokResponse messageStatsResponse = responses.remove(messageStatsRequestId);
                        GrokResponse webViewResponse = responses.remove(webviewRequestId);
                        // The message-stats result is cast to MessageStatistic; a missing response
                        // gives null.
                        MessageStatistic messageStats = messageStatsResponse != null ?
                                (MessageStatistic) messageStatsResponse.getResult() : null;
                        // Remove piggyback requests from list
                        // so that they are not returned to the original requester.
                        requests.remove(friendRequestId);
                        requests.remove(messageStatsRequestId);
                        requests.remove(webviewRequestId);
                        // Each count is null when its response is missing, and a null count sends
                        // no broadcast.
                        Integer friendRequestsCount = friendRequestResponse != null ?
                                friendRequestResponse.getIntegerHeader(GrokServiceConstants.a) : null;
                        Long messageCount = messageStats != null ? messageStats.O1() : null;
                        Integer unviewedNotificationCount = webViewResponse != null ?
                                NotificationsXmlParser.parseNotificationsUnviewedCount(webViewResponse.getBody()) : null;
                        // Each count goes out as its own local broadcast carrying the notification
                        // type and number; a missing friend-request or message count is logged, a
                        // missing notification count is not.
                        if (friendRequestsCount != null) {
                            // Respond with friend request count.
                            Intent friendMsgIntent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
                            friendMsgIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.FRIEND_REQUESTS);
                            friendMsgIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, friendRequestsCount);
                            broadcastManager.sendBroadcast(friendMsgIntent);
                        } else {
                            logger.error(DataClassification.NONE, false, "Error retrieving pending friend request count");
                        }
                        if (messageCount != null) {
                            Intent messagesIntent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
                            messagesIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.MESSAGES);
                            // The long message count is narrowed with intValue, so values beyond
                            // int range wrap.
                            messagesIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, messageCount.intValue());
                            broadcastManager.sendBroadcast(messagesIntent);
                        } else {
                            logger.error(DataClassification.NONE, false, "Error retrieving unread thread count");
                        }

                        if (unviewedNotificationCount != null) {
                            try {
                                Intent notificationsIntent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
                                notificationsIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.NOTIFICATIONS);
                                notificationsIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, unviewedNotificationCount);
                                broadcastManager.sendBroadcast(notificationsIntent);
                            } catch (NumberFormatException e) {
                                logger.error(DataClassification.NONE, false, "Error retrieving unviewed notification count");
                            }
                        }
                        // Handle the responses (and hopefully notify the recipient) for the real
                        // original user request(s)
                        task.handleResponses(responses);
                    }
                };
                // Conduct original request processing
                delegate.execute(wrappedTask);
                // Returns here so the unwrapped task is not sent as well.
                return;
            }
        }
        // Reached for an empty batch, a logged-out user, or a batch inside the interval; the task
        // is sent untouched.
        delegate.execute(task);
    }

    public PiggybackNotificationExecutor(
            KcaService delegate,
            CurrentProfileProvider accountInfo, LocalBroadcastManager broadcastManager) {
        // Needs MyApplication.onCreate to have run, since getInstance and the component are set
        // there.
        MyApplication.getInstance().getComponent().inject(this);
        this.accountInfo = accountInfo;
        this.broadcastManager = broadcastManager;
        this.delegate = delegate;
    }

    /**
     * Clears the shared timestamp, so the next qualifying batch on any instance carries the extras
     * at once.
     */
    public static void resetLastRun() {
        lastRunTime = null;
    }
}
