/*
 * Fetches social data for the signed-in account by sending requests through a task service and
 * suspending until each completes. The pending-friend, latest-thread and latest-notification
 * fetchers share one path. They resolve a customer URI from an account request, store it in a
 * SocialConnectionStore built over the preference store, then read back an account URI. A null at
 * either step ends the call with null. The display-name and render-data fetchers skip that lookup
 * and send one request each.
 */
package app.social

import app.bundle.PreferenceStore
import app.common2.GrokUtils
import app.config.ProfileProvider
import app.config.SocialConnectionStore
import com.amazon.kindle.grok.CustomerUri
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Notification
import com.amazon.kindle.grok.NotificationGroup
import com.amazon.kindle.grok.Profile
import com.amazon.kindle.grok.platform.MessageThreads
import com.amazon.kindle.restricted.ResponseBodyPolicy
import com.amazon.kindle.restricted.grok.CustomerUriImpl
import com.amazon.kindle.restricted.webservices.grok.GetMessageThreadsRequest
import com.amazon.kindle.restricted.webservices.grok.GetNotificationsRequest
import com.amazon.kindle.restricted.webservices.grok.GetProfileRequest
import com.amazon.kindle.restricted.webservices.grok.GetSocialRequest
import com.amazon.kindle.restricted.webservices.grok.GetThreadRequest
import com.amazon.kindle.restricted.webservices.grok.PostNotificationsRenderDataRequest
import com.selvivo.kindle.platform.CoroutineTasks
import com.selvivo.kindle.platform.TaskService
import grok.tasks.GrokResponse

object SocialRepository {

    /**
     * Builds the customer URI from the account response's request URL. Any exception while
     * awaiting the response is caught and turned into null, so callers cannot tell a failed
     * request from a missing one.
     */
    private suspend fun requestCustomerUri(taskService: TaskService): CustomerUri? {
        val request = GrokUtils.createAccountRequest().also {
            it.K(ResponseBodyPolicy.A)
            it.P(true)
        }
        return try {
            val response = CoroutineTasks.awaitResponse(taskService, request) as GrokResponse?
            CustomerUriImpl(response?.getRequestUrl())
        } catch (exception: Exception) {
            // A failed lookup yields no customer URI
            null
        }
    }

    suspend fun fetchPendingFriends(
        taskService: TaskService,
        profileProvider: ProfileProvider,
        preferenceStore: PreferenceStore
    ): Any? {
        val customerUri = requestCustomerUri(taskService) ?: return null
        // The customer URI is set on the store first, then the account URI is read from that same
        // store on the next line.
        val socialStore = SocialConnectionStore(preferenceStore).also { it.setCustomerUri(customerUri) }
        val accountUri = socialStore.getAccountUri() ?: return null
        // Targets the account's "inEdges" relation for the current profile's type, with
        // "pendingFriend" passed as a one-item list.
        val request = GetSocialRequest(profileProvider.getCurrentProfile().getType(), accountUri, "inEdges").also {
            it.X(listOf("pendingFriend"))
            it.W(1)
            it.P(true)
        }
        return CoroutineTasks.awaitTask(taskService, request)
    }

    suspend fun fetchLatestMessageThread(taskService: TaskService, preferenceStore: PreferenceStore): Any? {
        val customerUri = requestCustomerUri(taskService) ?: return null
        val socialStore = SocialConnectionStore(preferenceStore).also { it.setCustomerUri(customerUri) }
        val accountUri = socialStore.getAccountUri() ?: return null
        val threadsRequest = GetMessageThreadsRequest(accountUri, null).also {
            it.setLimit(1)
            it.P(true)
        }
        // A null result returns null here, and an empty one returns on the next line, so entry 0
        // is only read when at least one thread came back.
        val messageThreads = CoroutineTasks.awaitTask(taskService, threadsRequest) as MessageThreads? ?: return null
        if (messageThreads.getSize() == 0) return null
        val threadId = GrokResourceUtils.P(messageThreads.d1(0))
        // The second request reuses the same account URI with the id taken from the first thread.
        val threadRequest = GetThreadRequest(accountUri, threadId, null).also { it.S(1) }
        return CoroutineTasks.awaitTask(taskService, threadRequest)
    }

    suspend fun fetchLatestNotification(taskService: TaskService, preferenceStore: PreferenceStore): Any? {
        val customerUri = requestCustomerUri(taskService) ?: return null
        val socialStore = SocialConnectionStore(preferenceStore).also { it.setCustomerUri(customerUri) }
        val accountUri = socialStore.getAccountUri() ?: return null
        // Asks for one notification and returns the first entry of the response's collection. That
        // is null when the response or its collection is null or the collection is empty.
        val notificationRequest = GetNotificationsRequest(accountUri, 1).also { it.P(true) }
        val notifications = CoroutineTasks.awaitTask(taskService, notificationRequest) as Notification?
        return notifications?.P()?.firstOrNull()
    }

    suspend fun fetchDisplayName(taskService: TaskService, profileUri: String): String? {
        // A null profile or display name yields null rather than an empty string.
        val profile = CoroutineTasks.awaitTask(taskService, GetProfileRequest(profileUri)) as Profile?
        return profile?.getDisplayName()?.a()
    }

    suspend fun fetchNotificationRenderData(taskService: TaskService, group: NotificationGroup): Any? {
        // The single group is wrapped in a one-item list for the request.
        return CoroutineTasks.awaitTask(taskService, PostNotificationsRenderDataRequest(listOf(group)))
    }
}
