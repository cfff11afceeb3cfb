/*
 * Turns a topic notification uri into a view intent carrying topic and folder details, and
 * delivers it to an IntentReceiver. route matches the uri and stores kca topic and group uris in a
 * bundle. It then starts a topic lookup and a folder lookup, and each success writes a name into
 * that bundle. The shared AtomicBoolean lets only the second finisher attach the bundle to the
 * intent and deliver it. A null or unmatched uri is reported to analytics, and the receiver gets
 * null.
 */
package app.notification.topic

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
import kca.KcaRequestTask
import com.selvivo.kca.KcaService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Builds and fires intents for topic comment translations
 */
class TopicIntentRouter(
    private val kcaService: KcaService,
    private val analyticsReporter: AnalyticsReporter,
    private val topicUri: String?,
    private val translationHandler: IntentReceiver
) {

    /** A structure with all the info we need to fire an intent */
    private val resultBundle = Bundle()

    /** Set once the first of the topic and topic folder lookups has finished */
    private val translationSent = AtomicBoolean()

    /** Used for parsing the uri */
    private lateinit var matcher: Matcher

    /** The intent that is delivered once both lookups have finished */
    private lateinit var intent: Intent

    ///////////////////////////////////////////////////////////////////////
    // Public API

    /**
     * Construct/fire an intent based on the preconstructed data.
     */
    fun route() {
        if (matchUri()) {
            openTopicLink()
        } else {
            reportInvalidUri()
        }
    }

    ///////////////////////////////////////////////////////////////////////
    // Private methods

    private fun fetchTopicFolder(folderInfo: Pair<String?, String?>) {
        // Plain topic uris have no folder id, so the default folder name is used. This branch
        // counts as one of the two finishes without making a request.
        if (folderInfo.first == null) {
            resultBundle.putString(TOPIC_FOLDER_NAME, DEFAULT_TOPIC_FOLDER_NAME)
            dispatchIntent()
            return
        }

        // The pair holds the folder id first and the group id second, and the request takes them
        // in the opposite order.
        val request = GetTopicFolderRequest(folderInfo.second, folderInfo.first)
        kcaService.execute(object : KcaRequestTask(request) {
            override fun onSuccess(kcaResponse: GrokResponse) {
                resultBundle.putString(TOPIC_FOLDER_NAME, (kcaResponse.resource as TopicFolderImpl).name)
                dispatchIntent()
            }
        })
    }

    private fun fetchTopic(topicId: String?) {
        val request = GetTopicRequest(topicId)
        kcaService.execute(object : KcaRequestTask(request) {
            override fun onSuccess(kcaResponse: GrokResponse) {
                resultBundle.putString(TOPIC_NAME, (kcaResponse.resource as TopicImpl).title)
                dispatchIntent()
            }
        })
    }

    /**
     * A folder segment shifts the group id to capture 3. For example,
     * /topic/12/topic_folder/7/group/34 gives topic 12, folder 7 and group 34.
     */
    private fun extractUriPart(segment: UriSegment): String? {
        val isTopicFolder = isTopicFolderUri()
        val groupIndex = if (isTopicFolder) GROUP_ID_INDEX_TOPIC_FOLDER_URI else GROUP_ID_INDEX
        return when (segment) {
            UriSegment.TOPIC -> matcher.group(TOPIC_ID_INDEX)
            UriSegment.TOPIC_FOLDER -> if (isTopicFolder) matcher.group(TOPIC_FOLDER_ID_INDEX) else null
            UriSegment.GROUP -> matcher.group(groupIndex)
        }
    }

    private fun reportInvalidUri() {
        analyticsReporter.reportEvent(TOPIC_COMMENT_TRANSLATION_INVALID_INPUT_URI, "")
        translationHandler.receiveIntent(null)
    }

    private fun matchUri(): Boolean {
        // matches requires the whole uri to fit. The matcher is kept for extractUriPart, which is
        // only reached after this returns true.
        return topicUri?.let {
            matcher = createUriMatcher()
            matcher.matches()
        } ?: false
    }

    private fun dispatchIntent() {
        // The first call only flips the flag. The second sees true and sends the intent, so
        // nothing is delivered until both lookups have reported success.
        if (translationSent.getAndSet(true)) {
            intent.putExtras(resultBundle)
            translationHandler.receiveIntent(intent)
        } else {
            translationSent.set(true)
        }
    }

    private fun isTopicFolderUri(): Boolean {
        // The !! holds because this runs only after matchUri found topicUri non-null.
        return topicUri!!.contains("/topic_folder/")
    }

    private fun openTopicLink() {
        // The intent must exist before the lookups start, because dispatchIntent reads it from
        // their callbacks.
        this.intent = Intent(Intent.ACTION_VIEW, Uri.parse(topicUri))

        // Obtain the parts of the uri for further processing
        val topicId = extractUriPart(UriSegment.TOPIC)
        val groupId = extractUriPart(UriSegment.GROUP)
        val topicFolderId = extractUriPart(UriSegment.TOPIC_FOLDER)
        resultBundle.putString(TOPIC_URI, "${TOPIC_URI_PREFIX}$topicId")
        resultBundle.putString(GROUP_URI, "${GROUP_URI_PREFIX}$groupId")

        fetchTopic(topicId)
        fetchTopicFolder(Pair(topicFolderId, groupId))
    }

    private fun createUriMatcher(): Matcher {
        val pattern = Pattern.compile(
            if (isTopicFolderUri()) TOPIC_URI_REGEX_TFID else TOPIC_URI_REGEX
        )
        return pattern.matcher(topicUri)
    }

    /**
     * Accepts the intent for the topic (or null if there isn't one to show)
     */
    interface IntentReceiver {
        fun receiveIntent(intent: Intent?)
    }

    private enum class UriSegment { TOPIC, TOPIC_FOLDER, GROUP }

    companion object {
        private const val TOPIC_URI = "topic_uri"
        private const val GROUP_URI = "group_uri"
        private const val TOPIC_NAME = "topic_name"
        private const val TOPIC_FOLDER_NAME = "group_folder_name"
        private const val DEFAULT_TOPIC_FOLDER_NAME = "general"
        private const val TOPIC_URI_PREFIX = "kca://topic/"
        private const val GROUP_URI_PREFIX = "kca://group/"
        private const val TOPIC_COMMENT_TRANSLATION_INVALID_INPUT_URI =
            "NotificationsNavigation_TopicCommentTranslation_InvalidUriInput"
        private const val TOPIC_ID_INDEX = 1
        private const val TOPIC_FOLDER_ID_INDEX = 2
        private const val GROUP_ID_INDEX = 2
        private const val GROUP_ID_INDEX_TOPIC_FOLDER_URI = 3
        /**
         * The last group is lazy yet reaches the end of the uri, because matches demands a full
         * match. A uri containing /topic_folder/ uses the second pattern instead.
         */
        private const val TOPIC_URI_REGEX = ".*\\/topic\\/(.+?)\\/group\\/(.+?)"
        private const val TOPIC_URI_REGEX_TFID = ".*\\/topic\\/(.+?)\\/topic_folder\\/(.+?)\\/group\\/(.+?)"
    }
}
