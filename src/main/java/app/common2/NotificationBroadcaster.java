/*
 * Sends an in-process broadcast telling the notification center how many friend requests there
 * are.
 */
package app.common2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selvivo.kindle.application.MyApplication;
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment;

public abstract class NotificationBroadcaster {
    public static final void broadcastFriendRequestCount(int count) {
        Intent intent = new Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE);
        intent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.FRIEND_REQUESTS);
        intent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, count);
        // LocalBroadcastManager delivers only to receivers registered with it in this process for
        // the update action. The extras carry the notification type and the count.
        LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent);
    }
}
