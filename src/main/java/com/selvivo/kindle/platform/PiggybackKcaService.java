/*
 * Adds three count requests to outgoing batch tasks, at most once per throttle window: pending
 * friend requests, unread message threads and unviewed notifications. Before the original task
 * sees the responses, their results are removed and each count is broadcast through
 * LocalBroadcastManager. The window is tracked in a static timestamp shared by every instance, and
 * forcePiggybackOnNextRequest clears it. Single tasks, empty batches and batches sent while the
 * current profile is not connected pass straight to the delegate.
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
import com.selvivo.android.log.Log;
import com.selvivo.android.util.PreferenceManager;
import com.selvivo.kca.KcaBatchTask;
import com.selvivo.kca.KcaResponse;
import com.selvivo.kca.KcaService;
import com.selvivo.kca.KcaSingleTask;
import com.selvivo.kindle.application.ICurrentProfileProvider;
import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;
import com.selvivo.kindle.ui.fragments.notifications.NotificationsXmlParser;

import java.util.Collections;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implementation of KcaService which is used to decorate the BatchTask with HEAD requests to obtain
 * pending friend request count, unread message count, and unviewed notification count. After these requests
 * are received, corresponding Intent is sent to notify that the requests have received a response.
 */
public class PiggybackKcaService implements KcaService {
    private static final Log LOG = new Log("GR.Kca.Piggyback");

    private final ICurrentProfileProvider currentProfileProvider;
    private final LocalBroadcastManager localBroadcastManager;

    /**
     * Throttle window in milliseconds, compared against differences of elapsedRealtime.
     */
    private static long MAX_REQUEST_FREQUENCY = 300000L; // 5 minutes

    private final KcaService delegateService;

    /**
     * Static, so the throttle applies across all instances. Null means no piggyback has happened
     * yet or one was forced.
     */
    private static Long lastPiggybackTime = null;

    /**
     * Set by the app component's inject call at the start of the constructor.
     */
    @Inject
    PreferenceManager preferenceManager;

    public PiggybackKcaService(final KcaService delegateService, ICurrentProfileProvider currentProfileProvider, LocalBroadcastManager localBroadcastManager) {
        MyApplication.getInstance().getGoodreadsAppComponent().inject(this);
        this.currentProfileProvider = currentProfileProvider;
        this.localBroadcastManager = localBroadcastManager;
        this.delegateService = delegateService;
    }

    @Override
    public void execute(KcaSingleTask kcaTask) {
        delegateService.execute(kcaTask);
    }

    @Override
    public void execute(final KcaBatchTask kcaTask) {
        final Map<Integer, GrokServiceRequest> allRequests = kcaTask.getRequestsToPerform();
        // Batches skipped here do not touch the throttle timestamp, so the next eligible batch can
        // still piggyback.
        if (allRequests.isEmpty() || !currentProfileProvider.isGoodreadsConnected()) {
            delegateService.execute(kcaTask);
            return;
        }

        // elapsedRealtime counts from boot and ignores wall-clock changes, so adjusting the device
        // clock cannot shorten or stretch the window.
        long currentTime = SystemClock.elapsedRealtime();
        // For example, with the last piggyback at 1,000,000 ms and now at 1,200,000 ms, the gap of
        // 200,000 is under the window, so the batch goes out unchanged. At 1,300,000 ms it
        // piggybacks again.
        if (lastPiggybackTime == null || currentTime - lastPiggybackTime >= MAX_REQUEST_FREQUENCY) {
            // The timestamp is set before the requests are sent, so a failed piggyback still waits
            // out the full window.
            lastPiggybackTime = currentTime;

            // Build Headers
            final String userId = currentProfileProvider.getGoodreadsUserId();
            HeadSocialRequest request = new HeadSocialRequest("goodreads", userId, "inEdges");
            request.setRelationshipTypes(Collections.singletonList("pendingFriend"));
            request.setReturnHeaders(true);

            // Build Message Statistic Request
            GetMessageStatsRequest messageRequest = new GetMessageStatsRequest(userId);

            // Build unviewed notifications request
            GetWebViewRequest notificationRequest = new GetWebViewRequest("%2Ffriend%2Frequests.xml%3F_nc%3Dtrue");

            // note that if there are currently no requests, max will cause an exception
            final Integer pendingFriendsKey = Collections.max(allRequests.keySet()) + 1;
            // New keys follow the largest existing key so they cannot collide: with keys {0, 1, 2}
            // the extras get 3, 4 and 5. They go into the task's own request map, which is why
            // they are removed again in handleResponses.
            allRequests.put(pendingFriendsKey, request);
            final Integer unreadThreadsKey = pendingFriendsKey + 1;
            allRequests.put(unreadThreadsKey, messageRequest);
            final Integer notificationsUnviewedKey = unreadThreadsKey + 1;
            allRequests.put(notificationsUnviewedKey, notificationRequest);

            // Known count queries
            DelegateKcaBatchTask task = new DelegateKcaBatchTask(kcaTask){
                @Override
                public Map<Integer, GrokServiceRequest> getRequestsToPerform() {
                    // Returns the enlarged map so the delegate sends the extra requests alongside
                    // the original ones.
                    return allRequests;
                }

                @Override
                public void handleResponses(Map<Integer, KcaResponse> responses) {
                    // Removing the extra responses means the wrapped task receives only keys it
                    // asked for. Any of these three may be null if that request produced no
                    // response.
                    KcaResponse headResponse = responses.remove(pendingFriendsKey);
                    KcaResponse messageResponse = responses.remove(unreadThreadsKey);
                    KcaResponse notificationResponse = responses.remove(notificationsUnviewedKey);

                    MessageStatistic messageStatistic = null;
                    // The unread count is read only when the payload really is a MessageStatistic.
                    if (messageResponse != null && messageResponse.getGrokResource() instanceof MessageStatistic) {
                        messageStatistic = (MessageStatistic) messageResponse.getGrokResource();
                    }

                    // Restores the shared request map to the task's original keys.
                    allRequests.remove(pendingFriendsKey);
                    allRequests.remove(unreadThreadsKey);
                    allRequests.remove(notificationsUnviewedKey);

                    Integer numPendingFriends = null;
                    if (headResponse != null) {
                        // The pending friend count comes from the collection-count response
                        // header, not the body.
                        numPendingFriends = headResponse.getHeaderAsInt(GrokServiceConstants.HEADER_COLLECTION_COUNT_RESPONSE);
                    }

                    Long numUnreadThreads = null;
                    if (messageStatistic != null) {
                        numUnreadThreads = messageStatistic.getUnreadThreadCount();
                    }

                    Integer notificationsUnviewedCount = null;
                    if (notificationResponse != null) {
                        notificationsUnviewedCount = NotificationsXmlParser.parseNotificationsUnviewedCount(notificationResponse.getHttpStatusString());
                    }

                    // Each count is broadcast separately under the same action and tagged with its
                    // notification type. A missing count is logged instead of broadcast.
                    if (numPendingFriends != null) {
                        Intent friendRequestIntent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
                        friendRequestIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.FRIEND_REQUESTS);
                        friendRequestIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, numPendingFriends);

                        localBroadcastManager.sendBroadcast(friendRequestIntent);
                    } else {
                        LOG.w(DataClassification.NONE, false, "Error retrieving pending friend request count");
                    }

                    if (numUnreadThreads != null) {
                        Intent messageIntent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
                        messageIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.MESSAGES);
                        // The Long count is narrowed to int for the extra.
                        messageIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, numUnreadThreads.intValue());

                        localBroadcastManager.sendBroadcast(messageIntent);
                    } else {
                        LOG.w(DataClassification.NONE, false, "Error retrieving unread thread count");
                    }

                    if (notificationsUnviewedCount != null) {
                        try {
                            Intent notificationsIntent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
                            notificationsIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.NOTIFICATIONS);
                            notificationsIntent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, notificationsUnviewedCount);

                            localBroadcastManager.sendBroadcast(notificationsIntent);
                        }
                        catch (NumberFormatException ex) {
                            LOG.w(DataClassification.NONE, false, "Error retrieving unviewed notification count");
                        }
                    }

                    // The original task always gets its remaining responses, whether or not any
                    // count was found.
                    kcaTask.handleResponses(responses);
                }
            };

            delegateService.execute(task);
        } else {
            // Inside the window, the batch is forwarded unchanged.
            delegateService.execute(kcaTask);
        }
    }

    /**
     * Clearing the shared timestamp makes the next qualifying batch piggyback regardless of when
     * the last one ran.
     */
    public static void forcePiggybackOnNextRequest() {
        lastPiggybackTime = null;
    }
}
