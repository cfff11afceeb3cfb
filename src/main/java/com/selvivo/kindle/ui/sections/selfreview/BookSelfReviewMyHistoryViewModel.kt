package com.selvivo.kindle.ui.sections.selfreview

import com.amazon.kindle.grok.Feed
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import ads.ActivityHelper
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedRequestCallback
import kotlin.collections.s_2

/**
 * handleValue gets null for an empty feed or a feed error. It is never called for a null feed or
 * when building or submitting the request throws.
 */
fun fetchSelfReviewSocialStats(
        bookUri: String?,
        bookId: String?,
        goodreadsUserUri: String?,
        goodreadsUserId: String?,
        keyRefToken: String?,
        taskService: TaskService,
        sectionName: String,
        analyticsReporter: AnalyticsReporter,
        handleValue: (List<SocialStats?>?) -> Unit
){
    try {
        val feedRequest = GetFeedRequest.forBook(bookUri, bookId, goodreadsUserUri, keyRefToken)
        feedRequest.setFiltered(true)

        taskService.execute(
            object : FeedRequestCallback(
                feedRequest,
                goodreadsUserUri,
                true,
                true,
                sectionName
            ) {
                override fun onFeedLoaded(feed: Feed?) {
                    feed?.run {
                        // The !! throws if toSocialStats returns null.
                        handleValue(s_2.o0(ActivityHelper.toSocialStats(feed, goodreadsUserId, analyticsReporter)!!))
                    }
                }

                override fun onEmptyFeed() {
                    handleValue(null)
                }

                override fun onFeedError(exception: Exception): Boolean {
                    // The caller is notified before the default error handling, whose result is
                    // returned unchanged.
                    handleValue(null)
                    return super.onFeedError(exception)
                }
            })
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
