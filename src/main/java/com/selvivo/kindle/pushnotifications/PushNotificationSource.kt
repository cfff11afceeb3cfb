/*
 * Marks Int variables, parameters and types that name which push messaging service was used, with
 * 0 and 1 as the values; SOURCE retention keeps it out of compiled classes.
 */
package com.selvivo.kindle.pushnotifications

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(
    AnnotationTarget.LOCAL_VARIABLE,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE)
annotation class PushNotificationSource {
    companion object {
        const val TYPE_FIREBASE_CLOUD_MESSAGING = 0
        const val TYPE_AMAZON_DEVICE_MESSAGING = 1
    }
}
