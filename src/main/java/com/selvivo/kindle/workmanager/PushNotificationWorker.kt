/*
 * Background worker that turns a push payload in its input Data into either a posted notification
 * or a local maintenance command. doWork first checks Play services, network access and a
 * registered profile, then reads the title and silent-push keys that buildPushData writes: a
 * silent push of "1" goes to handleInternalType, and anything else goes to dispatchNotification.
 * dispatchNotification picks one of three builders by type. Each builder fetches data through the
 * LoadingViewStateTask and compares a key with the one saved in preferenceManager, so an item
 * already shown is skipped. It then saves the new key and passes the text, deep link and type to
 * buildNotificationForSource. Factory supplies the dependencies, and any exception thrown in
 * doWork is reported and becomes a failure result.
 */
package com.selvivo.kindle.workmanager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.Dispatchers
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.amazon.kindle.database.GrokDatabase
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.NotificationRenderData
import com.amazon.kindle.grok.NotificationRenderDataMap
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager
import com.amazonaws.mobileconnectors.pinpoint.targeting.notification.NotificationClient
import com.selvivo.R
import com.selvivo.kindle.analytics.AnalyticsMetrics
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.analytics.AnalyticsSpanHelper
import com.selvivo.kindle.application.MyApplication
import com.selvivo.kindle.platform.ExceptionHandler
import com.selvivo.kindle.platform.LoadingViewStateTask
import com.selvivo.kindle.pushnotifications.PinpointInitializer
import com.selvivo.kindle.ui.activity.PinpointDeepLinkActivity
import grok.tasks.BookRequestTask
import com.selvivo.kca.KcaService
import kotlinx.coroutines.supervisorScope
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.application.ICurrentProfileProvider
import resources.ResourceStrings
import com.selvivo.kindle.pushnotifications.PushNotificationsUtils
import ads.AndroidUtils
import app.common2.ShareHelper
import org.joda.time.DateTime
import com.selvivo.kindle.workmanager.ChildWorkerFactory

class PushNotificationWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    val profileProvider: ICurrentProfileProvider,
    private val taskService: LoadingViewStateTask,
    val analyticsReporter: AnalyticsReporter,
    val pinpointManager: PinpointManager,
    private val preferenceManager: PreferenceManager,
    val pinpointInitializer: PinpointInitializer,
) : CoroutineWorker(appContext, workerParameters) {

    val answerUriRegex by lazy(AnswerUriRegexProvider)

    /**
     * Built once per worker and passed to logAction only after a notification has been posted.
     */
    val analyticsEvent by lazy(AnalyticsEventProvider)

    companion object DataFactory {
        // These keys are the same ones doWork and buildNotificationForSource read back, so
        // renaming one side alone makes the worker see a null type or silent flag, or a source of
        // -1.
        fun buildPushData(
            notificationType: String,
            campaignId: String,
            silentPush: String,
            source: Int,
        ): Data {
            // Only a silentPush of exactly "1" routes to the internal commands, and only a source
            // of 0 lets a visible notification be built.
            return Data.Builder().also {
                it.putString("pinpoint.notification.title", notificationType)
                it.putString("pinpoint.campaign.campaign_id", campaignId)
                it.putString("pinpoint.notification.silentPush", silentPush)
                it.putInt("PushNotificationSource", source)
            }.build()
        }

        fun getCopyrightText(): String {
            val currentYear = DateTime.now().year
            val label = ResourceStrings.getResources().getString(R.string.copyright_string, currentYear)
            return (label)
        }
    }

    /**
     * Holds the shared services and makes a new worker for each run, with a new
     * LoadingViewStateTask built in every create call.
     */
    class Factory(
        private val profileProvider: ICurrentProfileProvider,
        private val kcaService: KcaService,
        val analyticsReporter: AnalyticsReporter,
        private val pinpointManager: PinpointManager,
        private val preferenceManager: PreferenceManager,
        private val pinpointInitializer: PinpointInitializer,
    ) : ChildWorkerFactory {

        override fun create(
            appContext: Context,
            workerParameters: WorkerParameters,
        ): ListenableWorker {
            // The callback reports each failure under "FetchNotificationWork", tagged with the
            // request's URL key when the failing chain response is a BookRequestTask and with
            // "UnknownRequest" otherwise.
            val taskService: LoadingViewStateTask = ExceptionHandler(
                kcaService,
                appContext,
                "PushNotificationWorker",
            ) { exception, chainResponse ->
                val requestId = when (chainResponse) {
                    is BookRequestTask<*> -> chainResponse.request.getURLKey().toString()
                    else -> "UnknownRequest"
                }
                analyticsReporter.reportException(exception, "FetchNotificationWork", requestId)
            }
            return PushNotificationWorker(
                appContext,
                workerParameters,
                profileProvider,
                taskService,
                analyticsReporter,
                pinpointManager,
                preferenceManager,
                pinpointInitializer,
            )
        }
    }

    private fun isListUri(uri: String): Boolean {
        return uri.startsWith("kca://list/", ignoreCase = true)
    }

    private fun isCommentUri(uri: String): Boolean {
        return uri.startsWith("kca://comment", ignoreCase = true)
    }

    private fun isLikeUri(uri: String): Boolean {
        return uri.startsWith("kca://Like/", ignoreCase = true)
    }

    private fun isQuestionUri(uri: String): Boolean {
        return uri.startsWith("kca://question/", ignoreCase = true)
    }

    private fun isQuoteUri(uri: String): Boolean {
        return uri.startsWith("kca://quote/", ignoreCase = true)
    }

    /**
     * Used only on target URIs, where a full answer path sends the user to the notification list.
     */
    private fun matchesAnswerUri(uri: String): Boolean {
        return answerUriRegex.matches(uri)
    }

    private fun isEventUri(uri: String): Boolean {
        return uri.startsWith("kca://event") || uri.startsWith("kca://event_response")
                || uri.startsWith("kca://friendship") || uri.startsWith("kca://quiz")
                || uri.startsWith("kca://blog") || uri.startsWith("kca://chapter")
                || uri.startsWith("kca://group_user") || uri.startsWith("kca://user_list_vote")
                || uri.startsWith("kca://user_status") || uri.startsWith("kca://author_following")
                || uri.startsWith("kca://poll_vote") || uri.startsWith("kca://giveaway")
                || uri.startsWith("kca://poll") || uri.startsWith("kca://recommendation_request", true)
                || uri.startsWith("kca://author_blog_post")
    }

    private fun isSocialUri(uri: String): Boolean {
        return uri.startsWith("kca://author_following", true) || uri.startsWith("kca://quiz", true)
                || uri.startsWith("kca://user_status", true) || uri.startsWith("kca://giveaway", true)
                || uri.startsWith("kca://group_user", true) || uri.startsWith("kca://recommendation_request", true)
                || uri.startsWith("kca://poll", true) || uri.startsWith("kca://author_blog_post", true)
                || uri.startsWith("kca://topic", true)
    }

    private fun buildNotification(
        notificationTitle: String,
        notificationBody: String,
        uri: String,
        notificationType: String,
    ): Notification {
        // The type travels as an extra so PinpointDeepLinkActivity receives it together with the
        // deep link.
        val args = Bundle()
        args.putString(
            "notificationType",
            notificationType,
        )
        // The channel has to exist before a notification is posted to it; the platform allows
        // repeat creation with the same id, so calling this on every build is accepted.
        createNotificationChannel()
        val intent = Intent(applicationContext, PinpointDeepLinkActivity::class.java)
        // NEW_TASK lets the activity start from a notification tap, outside any existing activity
        // stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(uri)
        intent.putExtras(args)
        // The request code follows the notification type, so the same data URI with a different
        // type gets its own PendingIntent and its own extras.
        val pendingIntent =
            PendingIntent.getActivity(applicationContext, notificationType.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE)
        // The channel id must equal the id in createNotificationChannel, and auto-cancel removes
        // the notification once it is tapped.
        val notificationBuilder = NotificationCompat.Builder(
            applicationContext,
            "GOODREADS_NOTIFICATIONS",
        )
            .setSmallIcon(R.drawable.icon_notification)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.navigation_refresh_default_color,
                ),
            )
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        return notificationBuilder.build()
    }

    private fun buildNotificationForSource(
        notificationTitle: String,
        notificationBody: String,
        uri: String,
        notificationType: String,
    ): Notification? {
        // A missing key reads as -1, so a payload without a source is treated as unknown.
        val source = inputData.getInt("PushNotificationSource", -1)
        if (source == 0) {
            return buildNotification(notificationTitle, notificationBody, uri, notificationType)
        } else {
            // For example, a source of 1 is reported as "Source string = 1", and the null result
            // makes dispatchNotification return failure.
            val sourceString = "Source string = $source"
            analyticsReporter.reportIssue("UnknownNotificationSource", sourceString)
            return null
        }
    }

    private fun createNotificationChannel() {
        val notificationManager = NotificationManagerCompat.from(applicationContext)
        val name = applicationContext.getString(R.string.channel_name)
        val descriptionText = applicationContext.getString(R.string.channel_description)
        // Default importance here matches the builder's default priority.
        val channel = NotificationChannel(
            "GOODREADS_NOTIFICATIONS",
            name,
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        channel.description = descriptionText
        notificationManager.createNotificationChannel(channel)
    }

    // Internal Command to clear Database
    private fun clearDatabase() {
        // Reached only through handleInternalType for silent pushes.
        GrokDatabase.getInstance().clearAll()
        Log.d("PushNotificationWorker", "Database cleared.")
    }

    // Internal Command to clear image Directory
    private fun clearImageDirectory(context: Context) {
        ShareHelper.clearPictures(context)
        Log.d("PushNotificationWorker", "Image directory cleared.")
    }

    // Internal Command to clear shared preferences
    private fun clearSharedPreferences() {
        // The duplicate-check keys used by the three create methods live in this same
        // preferenceManager.
        preferenceManager.clear()
        Log.d("PushNotificationWorker", "Shared preferences cleared.")
    }

    /**
     * Returns null whenever there is nothing new to show or the server text cannot be resolved;
     * dispatchNotification turns that null into a failure result.
     */
    private suspend fun createGroupNotification(): Notification? {
        val context = MyApplication.getInstance()
        val thread = PushNotificationsUtils.getNotification(taskService, preferenceManager) ?: return null
        val previousDefaultNotification = preferenceManager.getString("defaultNotification", "")
        // The same thread key as the last one shown means no repeat notification.
        if (thread.getKey() == previousDefaultNotification) {
            return null
        }
        // The key is saved before rendering, so if a later step returns null, this thread is still
        // counted as shown and is not retried on the next run.
        preferenceManager.setString("defaultNotification", thread.getKey())
        val allNotifications: NotificationRenderData? =
            PushNotificationsUtils.renderData(taskService, thread)
        val notificationGroup: NotificationRenderDataMap = allNotifications?.getDataMap()
            ?: return null
        val notification = notificationGroup.getStrings()?.get(thread.getKey())
            ?: return null
        val resources = context.resources
        // Looks up the server-provided resource name among this app's string resources; a result
        // of 0 means the app has no such string.
        val notificationId = resources.getIdentifier(
            notification.getValue().getLocalized().getResource().getResourceName(),
            "string",
            context.packageName,
        )
        if (notificationId == 0) {
            val notificationString =
                "Notification String = ${notification.getValue().getLocalized().getResource().getResourceName()}"
            analyticsReporter.reportIssue("UnknownNotificationString", notificationString)
            return null
        }
        // Each replacement pair is applied as a literal text substitution on the template, in the
        // map's iteration order.
        val fields = notification.getValue().getLocalized().getResource().getReplacements()
        var notificationMessage = context.getString(notificationId)
        // For example, a template "{user} liked your review" with the pair ("{user}", "X") becomes
        // "X liked your review".
        for ((field, data) in fields) {
            notificationMessage = notificationMessage.replace(field, data)
        }

        if (notificationId == R.string.copyright_notification) {
            notificationMessage = DataFactory.getCopyrightText()
        }
        // The first matching branch wins: a list target opens the target; a comment source on a
        // social target opens the list; a like source opens the target; a quote source, question
        // target or answer target opens the list; otherwise the source URI is used.
        val link = when {
            isListUri(thread.getTargetUri()) -> thread.getTargetUri()
            isCommentUri(thread.getSourceUri()) && isSocialUri(thread.getTargetUri()) -> "kca://notification/"
            isLikeUri(thread.getSourceUri()) -> thread.getTargetUri()
            isQuoteUri(thread.getSourceUri()) || isQuestionUri(thread.getTargetUri()) ||
                matchesAnswerUri(thread.getTargetUri()) -> "kca://notification/"
            else -> thread.getSourceUri()
        }
        val notificationTitle = context.getString(R.string.notification_title)
        val notificationType = thread.getType()

        val uri = if (link == "kca://notification/" || isEventUri(link)) "kca://notification/" else link

        return buildNotificationForSource(
            notificationTitle,
            notificationMessage,
            uri,
            notificationType,
        )
    }

    private suspend fun createFriendRequestNotification(): Notification? {
        val context = MyApplication.getInstance()
        val friendRequests =
            PushNotificationsUtils.getFriendRequest(taskService, profileProvider, preferenceManager) ?: return null
        // An empty list produces no notification and leaves the saved key unchanged.
        if (friendRequests.size == 0) {
            return null
        }
        // Only the first request is shown; any others wait until the first one's id changes.
        val friendRequest = friendRequests.getURIAt(0)
        val requestId = GrokResourceUtils.parseResourceId(friendRequest)
        // Duplicates are detected by the parsed resource id of the first request, not by the full
        // URI.
        if (requestId == preferenceManager.getString("friendRequestNotification", "")) {
            return null
        }
        preferenceManager.setString("friendRequestNotification", requestId)
        // A null URI or a failed name lookup leads to the anonymous wording below.
        val requester: String? =
            friendRequest?.let { PushNotificationsUtils.getProfileName(taskService, it) }
        val notificationMessage = requester?.let {
            context.getString(R.string.notifications_friend_request_from, it)
        } ?: context.getString(R.string.notifications_friend_request_from_anonymous)
        val notificationTitle = context.getString(R.string.notification_title)
        val uri = "kca://friend_request/"
        return buildNotificationForSource(
            notificationTitle,
            notificationMessage,
            uri,
            "FriendRequest",
        )
    }

    private suspend fun createMessageNotification(): Notification? {
        val context = MyApplication.getInstance()
        val thread = PushNotificationsUtils.getMessageThread(taskService, preferenceManager) ?: return null
        val previousMessageNotification = preferenceManager.getString("messageNotification", "")
        // The key joins the thread id with the last-updated value, so a newer message in the same
        // thread shows again, while a rerun with no change is skipped.
        val newMessageNotification =
            "${GrokResourceUtils.parseResourceId(thread.getUri())}:${thread.getLastUpdated()}"
        if (newMessageNotification == previousMessageNotification) {
            return null
        }
        preferenceManager.setString(
            "messageNotification",
            newMessageNotification,
        )
        // The first participant who is not the current user is taken as the sender; if there is
        // none, the sender name is null.
        val requester = thread.getParticipants().filter {
            it != profileProvider.getGoodreadsUserUri()
        }.firstOrNull()
        val senderName: String? = requester?.let { PushNotificationsUtils.getProfileName(taskService, it) }
        // With exactly one recipient the subject is shown as is; otherwise it is wrapped in the
        // group-thread format.
        val recipient = if (thread.getRecipients().size == 1) {
            thread.getSubject().getDisplay()
        } else {
            context.getString(R.string.thread_name_group, thread.getSubject().getDisplay())
        }
        // Without a sender name, the wording switches to a message addressed to the recipient.
        val notificationMessage = senderName?.let {
            context.getString(
                R.string.notifications_message_from_recipient,
                it,
                recipient,
            )
        } ?: context.getString(R.string.notifications_message_to_recipient, recipient)
        val uri = "kca://message/${GrokResourceUtils.parseResourceId(thread.getUri())}"
        val notificationTitle = context.getString(R.string.notification_title)
        return buildNotificationForSource(
            notificationTitle,
            notificationMessage,
            uri,
            "Message",
        )
    }

    /**
     * Always returns success, even for an unknown command; that case is only reported.
     */
    private suspend fun handleInternalType(notificationType: String?): Result {
        when (notificationType) {
            "ClearImages" -> clearImageDirectory(applicationContext)
            "ClearDatabase" -> clearDatabase()
            "ClearSharedPreferences" -> clearSharedPreferences()
            else -> {
                analyticsReporter.reportIssue(
                    "UnknownNotificationType",
                    "Unknown Notification Type : ${notificationType.orEmpty()}",
                )
            }
        }
        return Result.success()
    }

    private suspend fun dispatchNotification(
        notificationClient: NotificationClient,
        notificationType: String?,
    ): Result {
        // This check runs before any data is fetched, so disabled notifications cost no network
        // calls.
        if (!notificationClient.areAppNotificationsEnabled()) {
            return Result.failure()
        }
        // The type strings must match the pushed title exactly, including "Friend request" with
        // its space; an unknown type or a null from any builder ends in failure.
        val notification = when (notificationType) {
            "Message" -> createMessageNotification()
            "Friend request" -> createFriendRequestNotification()
            "Notification" -> createGroupNotification()
            else -> {
                analyticsReporter.reportIssue(
                    "UnknownNotificationType",
                    "Unknown Notification Type : ${notificationType.orEmpty()}",
                )
                null
            }
        } ?: return Result.failure()

        // Uptime in milliseconds truncated to Int serves as the id, so successive posts normally
        // get different ids and stack rather than replace each other.
        val messageId = SystemClock.uptimeMillis().toInt()
        NotificationManagerCompat.from(applicationContext).notify(messageId, notification)
        // Logged only after a successful post.
        analyticsReporter.logAction(
            analyticsEvent,
            "send_notification",
            notificationType.orEmpty(),
        )
        return Result.success()
    }

    /**
     * supervisorScope is passed to logoutAws as its scope; it returns only after any children
     * started in it finish, and a failing child does not cancel the others.
     */
    override suspend fun doWork(): Result = supervisorScope {
        try {
            // Open analytics spans are closed at the start of every run, before any of the early
            // exits.
            AnalyticsSpanHelper.finishAllSpans(analyticsReporter)

            // Stop work if the services availability check fails
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                    applicationContext,
                ) != ConnectionResult.SUCCESS
            ) {
                return@supervisorScope Result.failure()
            }

            // Stop work if no internet
            if (!AndroidUtils.hasInternetAccess(applicationContext)) {
                return@supervisorScope Result.failure()
            }

            // With no registration or no profile, the AWS session is logged out and the run fails
            // without reading the payload.
            if (!(profileProvider.isRegistered() && profileProvider.getUserProfile() != null)) {
                pinpointInitializer.logoutAws(
                    Dispatchers.IO,
                    this,
                )
                return@supervisorScope Result.failure()
            }

            // The title key carries the notification type, not display text.
            val notificationType = inputData.getString("pinpoint.notification.title")
            val notificationClient = pinpointManager.notificationClient
            val silentPush = inputData.getString("pinpoint.notification.silentPush")
            // A missing flag, or any value other than "1", is treated as a visible notification.
            if (silentPush == "1") {
                handleInternalType(notificationType)
            } else {
                dispatchNotification(notificationClient, notificationType)
            }
        } catch (exception: Exception) {
            // The third argument is the failure outcome metric rather than a request id, unlike
            // the factory's handler.
            analyticsReporter.reportException(
                exception,
                "FetchNotificationWork",
                AnalyticsMetrics.Outcome.FAILURE.metric,
            )
            Result.failure()
        }
    }
}
