/*
 * Turns a topic URI string into a view Intent and hands it to IntentCallback. resolve() matches
 * the URI against one of two regexes, chosen by whether it contains the topic-folder token. It
 * then stores topic and group links in a shared Bundle and starts a topic lookup and a folder
 * lookup. Each successful lookup adds a name to the Bundle, and the second completion attaches the
 * Bundle and delivers the intent. A null or non-matching URI produces a warning and a null intent.
 */
package app.topic

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import com.amazon.kindle.restricted.grok.TopicFolderImpl
import com.amazon.kindle.restricted.grok.TopicImpl
import com.amazon.kindle.restricted.webservices.grok.GetTopicFolderRequest
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import grok.tasks.GrokResponse
import grok.tasks.SingleRequestTask
import grok.tasks.TaskExecutor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import java.util.regex.Pattern

class TopicLinkHandler(
    private val kcaService: TaskExecutor,
    private val analyticsReporter: AnalyticsReporter,
    private val uri: String?,
    private val translationHandler: IntentCallback
) {
    /**
     * Becomes true on the first completed lookup, so the second completion is the one that sends
     * the intent.
     */
    private val intentReady = AtomicBoolean()
    private val extras = Bundle()
    /**
     * Assigned only in matchesUri for a non-null URI, so getUriPart and openUri must run after
     * matchesUri has returned true.
     */
    private lateinit var matcher: Matcher
    private lateinit var intent: Intent

    private fun fetchTopic(topicId: String?) {
        val request = GetTopicRequest(topicId)
        kcaService.execute(object : SingleRequestTask(request) {
            override fun onSuccess(kcaResponse: GrokResponse) {
                val topic = kcaResponse.resource as TopicImpl
                extras.putString(KEY_TOPIC_PUBLISH_NAME, topic.title)
                deliverIntent()
            }
        })
    }

    private fun fetchTopicFolder(topicFolderAndGroupIds: Pair<String?, String?>) {
        val topicFolderId = topicFolderAndGroupIds.first
        val groupId = topicFolderAndGroupIds.second
        // A URI without a folder segment needs no request; the default name is set and this call
        // counts as one of the two completions straight away.
        if (topicFolderId == null) {
            extras.putString(KEY_GROUP_FOLDER_NAME, "general")
            deliverIntent()
        } else {
            val request = GetTopicFolderRequest(groupId, topicFolderId)
            kcaService.execute(object : SingleRequestTask(request) {
                override fun onSuccess(kcaResponse: GrokResponse) {
                    val topicFolder = kcaResponse.resource as TopicFolderImpl
                    extras.putString(KEY_GROUP_FOLDER_NAME, topicFolder.name)
                    deliverIntent()
                }
            })
        }
    }

    /**
     * Capture-group numbers depend on the pattern: "/topic/T1/topic_folder/F2/group/G3" gives
     * TOPIC=T1, TOPIC_FOLDER=F2, GROUP=G3 (group 3). "/topic/T1/group/G3" gives TOPIC=T1, GROUP=G3
     * (group 2) and a null TOPIC_FOLDER.
     */
    private fun getUriPart(part: UriSegment): String? {
        val isTopicFolderUri = isTopicFolderUri()
        val groupIdIndex = if (isTopicFolderUri) 3 else 2
        var group:String? = null
        when (part) {
            UriSegment.TOPIC -> {
                group = matcher.group(1)
            }

            UriSegment.TOPIC_FOLDER -> {
                if (isTopicFolderUri) {
                    group = matcher.group(2)
                }
            }

            UriSegment.GROUP -> {
                group = matcher.group(groupIdIndex)
            }
        }
        return group
    }

    private fun handleInvalidUri() {
        analyticsReporter.logWarning(
            "NotificationsNavigation_TopicCommentTranslation_InvalidUriInput",
            ""
        )
        // The callback runs synchronously here with null, unlike the success path, which delivers
        // from the lookup callbacks.
        translationHandler.onIntentReady(null)
    }

    private fun matchesUri(): Boolean {
        if (uri != null) {
            matcher = buildMatcher()
            return matcher.matches()
        }
        return false
    }

    // Sends the intent only once both the topic and the folder lookups have finished.
    private fun deliverIntent() {
        if (intentReady.getAndSet(true)) {
            intent.putExtras(extras)
            translationHandler.onIntentReady(intent)
        } else {
            intentReady.set(true)
        }
    }

    /**
     * The non-null assertion relies on callers running only after the null check in matchesUri.
     */
    private fun isTopicFolderUri(): Boolean = uri!!.contains(TOPIC_FOLDER_TOKEN)

    private fun openUri() {
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        val topicId = getUriPart(UriSegment.TOPIC)
        val groupId = getUriPart(UriSegment.GROUP)
        val topicFolderId = getUriPart(UriSegment.TOPIC_FOLDER)
        extras.putString(KEY_TOPIC_URI, "kca://topic/$topicId")
        extras.putString(KEY_GROUP_URI, "kca://group/$groupId")
        fetchTopic(topicId)
        // Both lookups share the extras Bundle and the intentReady flag, so the order in which
        // they finish does not matter.
        fetchTopicFolder( Pair(topicFolderId, groupId));
    }

    private fun buildMatcher(): Matcher {
        val pattern = if (isTopicFolderUri()) {
            GROUP_PARSING_REGEX_TOPIC_FOLDER_PATTERN
        } else {
            GROUP_PARSING_REGEX
        }
        return Pattern.compile(pattern).matcher(uri)
    }

    fun resolve() {
        if (matchesUri()) {
            openUri()
        } else {
            handleInvalidUri()
        }
    }

    interface IntentCallback {
        fun onIntentReady(intent: Intent?)
    }

    private enum class UriSegment {
        TOPIC, TOPIC_FOLDER, GROUP
    }

    companion object {
        const val KEY_TOPIC_URI = "topic_uri"
        const val KEY_GROUP_URI = "group_uri"
        const val KEY_TOPIC_PUBLISH_NAME = "topic_name"
        const val KEY_GROUP_FOLDER_NAME = "group_folder_name"
        private const val TOPIC_FOLDER_TOKEN = "/topic_folder/"
        private const val GROUP_PARSING_REGEX_TOPIC_FOLDER_PATTERN =
            ".*\\/topic\\/(.+?)\\/topic_folder\\/(.+?)\\/group\\/(.+?)"
        /**
         * The lazy groups are anchored by matches(), so the last group runs to the end of the URI.
         */
        private const val GROUP_PARSING_REGEX = ".*\\/topic\\/(.+?)\\/group\\/(.+?)"
    }
}
