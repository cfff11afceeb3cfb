/*
 * Splits a compound kca URI into topic, optional topic folder and group segments, then builds a
 * VIEW intent whose extras are filled by two asynchronous lookups: the topic title and the topic
 * folder name. translate() is the entry point, and it validates first because that step also
 * stores the matcher that getUri reads. Both lookup callbacks report to onTopicResponse, which
 * hands the intent to the handler on the second report. An input that is null or does not match
 * records an analytics error and passes null to the handler instead.
 */
package com.selvivo.kindle.routing

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Pair
import com.amazon.kindle.restricted.grok.TopicFolderImpl
import com.amazon.kindle.restricted.grok.TopicImpl
import com.amazon.kindle.restricted.webservices.grok.GetTopicFolderRequest
import com.amazon.kindle.restricted.webservices.grok.GetTopicRequest
import com.selvivo.kca.KcaResponse
import com.selvivo.kca.KcaService
import com.selvivo.kca.KcaSingleTask
import com.selvivo.kindle.analytics.AnalyticsReporter
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Matcher
import java.util.regex.Pattern

class GroupTopicTranslator(private val kcaService: KcaService, private val analyticsReporter: AnalyticsReporter, private val compoundKcaUri: String?, private val translationHandler: TranslationHandler) {

    /**
     * Set by whichever of the two responses reports first, so the second report knows it is last;
     * nothing in this class clears it.
     */
    private val singleRequestCompleted = AtomicBoolean(false)
    private lateinit var matcher: Matcher
    private lateinit var intent: Intent
    internal val bundle = Bundle()

    fun translate() {
        if(isValidKcaUri()) {
            translateValidKcaUri()
        } else {
            handleInvalidKcaUri()
        }
    }

    private fun isValidKcaUri(): Boolean {
        return if(compoundKcaUri != null) {
            // Storing the matcher here is a side effect that getUri relies on, so getUri is only
            // reached after this call has matched.
            matcher = uriMatcher()
            return matcher.matches()
        } else false
    }

    private fun handleInvalidKcaUri() {
        analyticsReporter.recordError("NotificationsNavigation_TopicCommentTranslation_InvalidUriInput","")
        // A null intent is how the handler learns that translation failed.
        translationHandler.receiveIntent(null)
    }


    private fun translateValidKcaUri() {
        // The intent is created before either fetch starts because onTopicResponse reads it,
        // possibly from a callback.
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(compoundKcaUri))

        val topicUri = getUri(UriToken.TOPIC)
        val groupUri = getUri(UriToken.GROUP)
        val topicFolderUri = getUri(UriToken.TOPIC_FOLDER)

        bundle.apply {
            putString("topic_uri", "kca://topic/${topicUri}")
            putString("group_uri", "kca://group/${groupUri}")
        }
        fetchTopicTitle(topicUri)
        fetchTopicFolderName(Pair(topicFolderUri, groupUri))
    }

    // Delivers the intent only once both the topic and the topic folder responses have arrived
    internal fun onTopicResponse() {
        // Example: the topic response arrives first and only sets the flag; the folder response
        // then finds it true and delivers the intent with all extras.
        if (singleRequestCompleted.get()) {
            intent.putExtras(bundle)
            translationHandler.receiveIntent(intent)
        } else {
            singleRequestCompleted.set(true)
        }
    }

    private fun fetchTopicFolderName(topicFolderUri: Pair<String?, String?>) {
        // With no topic folder segment, the name falls back to "general" and counts as one
        // response immediately, with no request.
        if (topicFolderUri.first == null) {
            bundle.putString("group_folder_name", GENERAL_TOPIC_FOLDER)
            onTopicResponse()
        } else {
            // The request takes the group segment first and the folder segment second, the reverse
            // of the pair's order.
            val getTopicFolderRequest = GetTopicFolderRequest(topicFolderUri.second, topicFolderUri.first)
            kcaService.execute(object : KcaSingleTask(getTopicFolderRequest) {
                override fun onSuccess(kcaResponse: KcaResponse) {
                    val topicFolder = kcaResponse.getGrokResource<TopicFolderImpl>()
                    bundle.putString("group_folder_name", topicFolder.name)
                    onTopicResponse()
                }
            })
        }
    }

    private fun fetchTopicTitle(topicUri: String?) {
        val getTopicRequest = GetTopicRequest(topicUri)
        kcaService.execute(object : KcaSingleTask(getTopicRequest) {
            override fun onSuccess(kcaResponse: KcaResponse) {
                val topic = kcaResponse.getGrokResource<TopicImpl>()
                bundle.putString("topic_name", topic.title)
                onTopicResponse()
            }
        })
    }

    private fun getUri(token: UriToken): String? {
        val findTopicFolder = shouldFindTopicFolder()
        // The group's capture index shifts with the pattern. For
        // "a/topic/T/topic_folder/F/group/G", groups 1, 2 and 3 are T, F and G. Without a folder,
        // group 2 is G.
        val regexGroupIndex = if (findTopicFolder) 3 else 2
        return when (token) {
            UriToken.TOPIC -> matcher.group(1)
            UriToken.TOPIC_FOLDER -> if (findTopicFolder) matcher.group(2) else null
            UriToken.GROUP -> matcher.group(regexGroupIndex)
        }
    }

    private fun uriMatcher(): Matcher {
        val regex =
                if (shouldFindTopicFolder()) PATTERN_WITH_TOPIC_FOLDER
                else PATTERN_WITHOUT_TOPIC_FOLDER
        return Pattern.compile(regex).matcher(compoundKcaUri)
    }

    /**
     * The non-null assertion holds because this is only called after isValidKcaUri has checked
     * that compoundKcaUri is not null.
     */
    private fun shouldFindTopicFolder() = compoundKcaUri!!.contains(TOPIC_FOLDER_TOKEN)

    private enum class UriToken {
        TOPIC, TOPIC_FOLDER, GROUP
    }

    interface TranslationHandler {
        fun receiveIntent(intent: Intent?)
    }

    companion object {
        /**
         * matches() needs the whole string to match, so the leading .* accepts any prefix and the
         * final lazy group still runs to the end.
         */
        private const val PATTERN_WITH_TOPIC_FOLDER = ".*\\/topic\\/(.+?)\\/topic_folder\\/(.+?)\\/group\\/(.+?)"
        private const val PATTERN_WITHOUT_TOPIC_FOLDER = ".*\\/topic\\/(.+?)\\/group\\/(.+?)"
        private const val TOPIC_FOLDER_TOKEN = "/topic_folder/"
        private const val GENERAL_TOPIC_FOLDER = "general"
    }
}
