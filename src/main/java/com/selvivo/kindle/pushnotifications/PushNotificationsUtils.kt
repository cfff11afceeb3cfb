/*
 * Helpers that fetch the data behind push notifications from the Grok web services through
 * TaskService, plus the key names used to read push payload bundles. The fetchers for
 * notifications, message threads and friend requests share one path. First fetchCustomerAccount
 * looks up the account. That account is set on a SocialConnectionInfoProviderImpl built from
 * preferences, and the user ID is read from the provider. Then a one-item request is awaited.
 * Every step that yields null makes the whole call return null instead of throwing. getProfileName
 * and renderData each await a single request.
 */
package com.selvivo.kindle.pushnotifications

import android.os.Bundle
import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Notification
import com.amazon.kindle.grok.NotificationGroup
import com.amazon.kindle.grok.NotificationRenderData
import com.amazon.kindle.grok.People
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.SingleThread
import com.amazon.kindle.grok.platform.MessageThreads
import com.amazon.kindle.restricted.ResponseBodyPolicy
import com.amazon.kindle.restricted.grok.CustomerUriImpl
import com.amazon.kindle.restricted.webservices.grok.GetMessageThreadsRequest
import com.amazon.kindle.restricted.webservices.grok.GetNotificationsRequest
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest
import com.amazon.kindle.restricted.webservices.grok.GetThreadRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.amazon.kindle.restricted.webservices.grok.PostNotificationsRenderDataRequest
import com.selvivo.android.util.PreferenceManager
import com.selvivo.kindle.application.ICurrentProfileProvider
import com.selvivo.kindle.application.SocialConnectionInfoProviderImpl
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.platform.awaitRequest
import com.selvivo.kindle.platform.awaitRequestForKcaResponse
import com.selvivo.kindle.utils.ProfileUtils

object PushNotificationsUtils {
    const val KCA_URI_FRIEND_REQUEST = "kca://friend_request/"
    const val KCA_URI_U2U_MESSAGE = "kca://message/"
    const val KEY_NOTIFICATION_TITLE = "pinpoint.notification.title"
    const val KEY_NOTIFICATION_BODY = "pinpoint.notification.body"
    const val KEY_DEEP_LINK = "pinpoint.deeplink"
    const val KEY_CAMPAIGN_ID = "pinpoint.campaign.campaign_id"
    const val KEY_PINPOINT = "pinpoint"
    const val KEY_NOTIFICATION_ICON = "pinpoint.notification.icon"
    const val KEY_NOTIFICATION_ICON_COLOR = "pinpoint.notification.color"
    const val KEY_FROM = "from"
    const val KEY_SILENT_PUSH = "pinpoint.notification.silentPush"
    const val KEY_OPEN_APP = "openApp"
    const val VALUE_OPEN_APP_TRUE = "true"
    const val VALUE_SILENT_PUSH_TRUE = "1"
    const val VALUE_SILENT_PUSH_FALSE = "0"
    const val INTENT_SNS_NOTIFICATION_DATA = "data"
    const val INTENT_SNS_NOTIFICATION_FROM = "from"
    const val RESOURCE_TYPE_STRING = "string"
    const val NO_RESOURCE_FOUND = 0
    const val VALUE_CAMPAIGN_ID_DIRECT = "_DIRECT"
    const val SOURCE_NOTIFICATION_OPENED = "_campaign.opened_notification"

    /**
     * The "data" entry is cast to a HashMap and stringified. An absent entry gives the text "null"
     * through Kotlin's nullable toString, while an entry of any other type makes the cast throw.
     */
    fun getMessage(data: Bundle): String {
        val mapRequest = data[INTENT_SNS_NOTIFICATION_DATA] as HashMap<*, *>?
        return mapRequest.toString()
    }

    /**
     * Null is returned when the profile request yields nothing or the profile has no display name.
     */
    suspend fun getProfileName(
        taskService: TaskService,
        senderUri: String
    ): String? {
        val profileRequest: GrokServiceRequest = GetProfileRequest(senderUri)
        val profile = taskService.awaitRequest<Profile?>(profileRequest)
        return if (profile != null) profile.displayName?.display else null
    }

    suspend fun getNotification(
        taskService: TaskService,
        preferenceManager: PreferenceManager
    ): NotificationGroup? {
        val customerAccount = fetchCustomerAccount(taskService) ?: return null
        // The customer URI is assigned to the provider before goodreadsUserId is read from that
        // same provider.
        val cui = SocialConnectionInfoProviderImpl(preferenceManager).also {
            it.customerUri = customerAccount
        }
        val userID = cui.goodreadsUserId ?: return null

        // skipCache(true) forces a fresh fetch rather than a cached response.
        val notificationRequest: GrokServiceRequest =
            GetNotificationsRequest(userID, 1).also { it.skipCache(true) }

        val notification = taskService.awaitRequest<Notification?>(notificationRequest)
        // Only the first group of the first page is kept, so an empty page gives null.
        return notification?.page?.firstOrNull()
    }

    suspend fun renderData(
        taskService: TaskService,
        notificationGroup: NotificationGroup
    ): NotificationRenderData? {
        // The single group is wrapped in a one-element list because the request takes a list of
        // groups.
        return taskService.awaitRequest(
            PostNotificationsRenderDataRequest(listOf(notificationGroup))
        )
    }

    suspend fun getMessageThread(
        taskService: TaskService,
        preferenceManager: PreferenceManager
    ): SingleThread? {
        val customerAccount = fetchCustomerAccount(taskService) ?: return null
        val cui = SocialConnectionInfoProviderImpl(preferenceManager).also {
            it.customerUri = customerAccount
        }
        val userID = cui.goodreadsUserId ?: return null

        // The thread list is cut to one entry and bypasses the cache, so only the first thread is
        // considered.
        val messageThreadReq = GetMessageThreadsRequest(userID, null).also {
            it.setLimit(1)
            it.skipCache(true)
        }

        val messageThreads =
            taskService.awaitRequest<MessageThreads?>(messageThreadReq) ?: return null

        // Returning on an empty list keeps getURIAt(0) from indexing an empty collection.
        if (messageThreads.size == 0) {
            return null
        }
        val threadId = GrokResourceUtils.parseIdFromURI(messageThreads.getURIAt(0))

        // This second request fetches that one thread by ID, again with a limit of 1. Unlike the
        // list request, it does not skip the cache.
        val threadReq = GetThreadRequest(userID, threadId, null).also {
            it.setLimit(1)
        }
        return taskService.awaitRequest<SingleThread?>(threadReq)
    }

    suspend fun getFriendRequest(
        taskService: TaskService,
        profileProvider: ICurrentProfileProvider,
        preferenceManager: PreferenceManager
    ): People? {
        val customerAccount = fetchCustomerAccount(taskService) ?: return null
        val cui = SocialConnectionInfoProviderImpl(preferenceManager).also {
            it.customerUri = customerAccount
        }
        val userID = cui.goodreadsUserId ?: return null

        // The user's "inEdges" are queried with the current profile's type, filtered to
        // "pendingFriend" relationships, limited to one result and fetched uncached.
        val socialRequest = GetSocialRequest(
            profileProvider.userProfile.type, userID, "inEdges"
        ).also {
            it.setRelationshipTypes(listOf("pendingFriend"))
            it.setLimit(1)
            it.skipCache(true)
        }
        return taskService.awaitRequest<People?>(socialRequest)
    }

    // Returns null when the account lookup fails.
    private suspend fun fetchCustomerAccount(taskService: TaskService): CustomerUri? {
        // A raw response body is requested because the body is handed unparsed to CustomerUriImpl.
        val accountRequest = ProfileUtils.getAccountLookupRequest()
        accountRequest.setResponseBodyPolicy(ResponseBodyPolicy.RETURN_RAW)
        accountRequest.skipCache(true)
        // Any exception from the lookup or from building CustomerUriImpl becomes null, so callers
        // treat a failed lookup the same as a missing account.
        return try {
            val kcaResponse = taskService.awaitRequestForKcaResponse(accountRequest)
            CustomerUriImpl(kcaResponse?.httpBody)
        } catch (e: Exception) {
            null
        }
    }
}
