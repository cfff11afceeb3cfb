package com.selvivo.kindle.ui.sections.selfreview.detail

import ads.ActivityHelper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedSingleTask
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer

/**
 * Loads the social stats (likes, comments) of the viewer's own review of a book: the first activity
 * of the book's feed as the viewer sees it, posted to [activityStateContainerLiveData]; null when
 * the feed is empty or fails.
 */
class SelfReviewDetailSocialStatsViewModel : ViewModel() {

    val activityStateContainerLiveData = MutableLiveData<ActivityStateContainer?>()

    fun fetchSocialStats(
        bookUri: String?,
        userId: String?,
        profileId: String?,
        callerName: String,
        taskService: TaskService,
        analyticsReporter: AnalyticsReporter,
    ) {
        val viewerUri = GrokResourceUtils.createUri(GrokResourceUtils.GOODREADS, userId)
        val feedRequest = GetFeedRequest.forBook(bookUri, null, viewerUri, null)
        // The stats must match what was just posted or liked, so the cache is not read.
        feedRequest.setForceRefresh(true)
        taskService.execute(object : FeedSingleTask(feedRequest, viewerUri, true, true, callerName) {
            override fun onFeedLoaded(feed: Feed?) {
                activityStateContainerLiveData.value = feed?.let {
                    ActivityHelper.getActivityStateContainers(it, profileId, analyticsReporter).firstOrNull()
                }
            }

            override fun onEmptyFeed() {
                activityStateContainerLiveData.value = null
            }

            override fun onFeedError(e: Exception): Boolean {
                activityStateContainerLiveData.value = null
                return super.onFeedError(e)
            }
        })
    }
}
