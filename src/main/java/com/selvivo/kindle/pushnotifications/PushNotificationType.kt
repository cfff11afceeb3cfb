/*
 * Limits annotated Strings to six push notification type names through StringDef, so lint flags
 * other literals; SOURCE retention keeps it out of compiled classes.
 */
package com.selvivo.kindle.pushnotifications

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
@StringDef(PushNotificationType.TYPE_NOTIFICATION,
    PushNotificationType.TYPE_FRIEND_REQUEST,
    PushNotificationType.TYPE_U2U_MESSAGE,
    PushNotificationType.TYPE_CLEAR_IMAGES,
    PushNotificationType.TYPE_CLEAR_DATABASE,
    PushNotificationType.TYPE_CLEAR_SHARED_PREFERENCES)
annotation class PushNotificationType {
    companion object {

        const val TYPE_NOTIFICATION = "Notification"
        const val TYPE_FRIEND_REQUEST = "Friend request"
        const val TYPE_U2U_MESSAGE = "Message"
        const val TYPE_CLEAR_IMAGES = "ClearImages"
        const val TYPE_CLEAR_DATABASE = "ClearDatabase"
        /**
         * Any new constant must also be added to the StringDef list above, or lint rejects it
         * wherever this annotation applies.
         */
        const val TYPE_CLEAR_SHARED_PREFERENCES = "ClearSharedPreferences"
    }
}
