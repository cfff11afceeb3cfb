/*
 * Handles Firebase Cloud Messaging events for Pinpoint push. Each incoming message becomes a
 * one-time WorkManager job that needs a network connection. Each refreshed token is registered
 * only while the AWS client reports a signed-in user. The companion's registerFirebaseToken, which
 * PinpointInitializer calls after sign-in, fetches the current token asynchronously and registers
 * it on completion, logging failures instead of throwing.
 */
package com.selvivo.kindle.pushnotifications

import android.content.Context
import android.util.Log
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.AnalyticsUtils
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.workmanager.PushNotificationWorker
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class PushListenerService : FirebaseMessagingService() {
    /**
     * These fields are filled by the inject call in init; reading one before injection throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pinpointManager : PinpointManager
    lateinit var analyticsReporter: AnalyticsReporter
    lateinit var awsMobileClient: AWSMobileClient

    init {
        // Injecting in the initializer sets the fields as soon as the service object is
        // constructed, before any callback uses them.
        MyApplication.getInstance().getAppComponent().inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Schedule a WorkManager task to handle the message
        val workRequest = OneTimeWorkRequest.Builder(PushNotificationWorker::class.java)
        // Missing keys default to empty strings, and silentPush defaults to "0", so the worker
        // always gets a value for each of these fields.
        val inputData = PushNotificationWorker.buildPushData(
            notificationType = remoteMessage.data["pinpoint.notification.title"] ?: "",
            campaignId = remoteMessage.data["pinpoint.campaign.campaign_id"] ?: "",
            silentPush = remoteMessage.data["pinpoint.notification.silentPush"] ?: "0",
            0
        )
        // With the CONNECTED constraint, WorkManager holds the job until a network is available,
        // so messages received offline are handled later.
        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
        val myWorkRequest: WorkRequest = workRequest.setInputData(inputData)
            .setConstraints(constraints)
            .build()

        WorkManager.getInstance(MyApplication.getInstance().applicationContext).enqueue(myWorkRequest)

        analyticsReporter.reportEvent("PushNotificationReceived", "")
    }


    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("Pinpoint", "New Firebase token.")

        // Pinpoint device token is only set when user signed in
        try {
            // isSignedIn can throw. That case is treated as not signed in, so the token is dropped
            // until registerFirebaseToken runs after the next sign-in.
            if (!awsMobileClient.isSignedIn) {
                Log.d("Pinpoint", "User not signed in.")
                return
            }
        } catch (e: Exception) {
            Log.d("Pinpoint", "Exception when checking if user is signed in", e)
            return
        }

        try {
            pinpointManager.notificationClient.registerDeviceToken(token)

            Log.d("Pinpoint", "Registered Firebase device token successfully.")
        } catch (e: Exception) {
            // The log label falls back to a fixed string when the exception has no message.
            analyticsReporter.logError(e, "FCMRegistrationException", e.message ?: "UnknownTokenRegistrationException")
            Log.d("Pinpoint", "Exception when registering Firebase device token.")
        }
    }

    companion object {
        fun registerFirebaseToken(pinpointManager: PinpointManager,
                                  analyticsReporter: AnalyticsReporter,
                                  applicationContext: Context) {
            try {
                // The catch only covers failures while starting the request; failures of the fetch
                // itself arrive in onRegistrationComplete.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    onRegistrationComplete(pinpointManager, analyticsReporter, task)
                }
            } catch (exception : Exception) {
                analyticsReporter.logError(exception, "FirebaseRegistrationException",
                    exception.message ?: "UnknownTokenRegistrationException")
                Log.d("Pinpoint", "Failed to register Firebase device token.")
            }
        }

        private fun onRegistrationComplete(pinpointManager: PinpointManager,
                                           analyticsReporter: AnalyticsReporter,
                                           task: Task<String>) {
            if (task.isSuccessful) {
                val token = task.result
                // A successful task with a null token registers nothing and logs nothing.
                if (token != null) {
                    pinpointManager.notificationClient.registerDeviceToken(token)
                    Log.d("Pinpoint", "Registered Firebase device token successfully.")
                }
            } else {
                Log.d("Pinpoint", "Failed to register Firebase device token.")
                // The task's exception is logged when there is one; otherwise a fixed warning is
                // recorded.
                task.exception?.let {
                    analyticsReporter.logError(it, "FirebaseRegistrationFailure",
                        it.message ?: "UnknownTokenRegistrationException")
                } ?: run {
                    analyticsReporter.logWarning("FirebaseRegistrationFailure",
                        "FirebaseRegistrationException")
                }
            }
        }
    }
}
