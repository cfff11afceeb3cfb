/*
 * Broadcasts the friend-request count on the application context, tagged as FRIEND_REQUESTS, to
 * receivers registered for NotificationCenterFragment's update action.
 */
package com.selvivo.kindle.utils

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.ui.fragments.NotificationCenterFragment

fun updateFriendRequestNotificationNumber(itemCount: Int) {
    val intent = Intent(NotificationCenterFragment.INTENT_ACTION_NOTIFICATION_UPDATE)
    intent.putExtra(NotificationCenterFragment.INTENT_EXTRA_NOTIFICATION_TYPE, NotificationCenterFragment.NotificationType.FRIEND_REQUESTS)
    intent.putExtra(NotificationCenterFragment.INTENT_EXTRA_KEY_NUM_NOTIFICATIONS, itemCount)
    // LocalBroadcastManager delivers only to receivers inside this app's process.
    LocalBroadcastManager.getInstance(MyApplication.getInstance()).sendBroadcast(intent)
}
