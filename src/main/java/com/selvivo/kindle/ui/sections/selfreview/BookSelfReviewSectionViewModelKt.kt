/*
 * Builds a feed request for the book, runs it through the task service, and passes the first
 * activity state container built from the loaded feed to handleValue, or null when the feed is
 * empty or fails.
 */
@file:JvmName("BookSelfReviewSectionViewModelKt")

package com.selvivo.kindle.ui.sections.selfreview

import app.common2.FeedUtils
import com.amazon.kindle.grok.Feed
import com.amazon.kindle.restricted.webservices.grok.GetFeedRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.requests.FeedSingleTask as FeedRequestCallback
import com.selvivo.kindle.ui.statecontainers.ActivityStateContainer

internal fun fetchSelfReviewSocialStats(
    bookUri: String?,
    bookId: String?,
    goodreadsUserUri: String?,
    goodreadsUserId: String?,
    keyRefToken: String?,
    taskService: TaskService,
    sectionName: String,
    analyticsReporter: AnalyticsReporter,
    handleValue: (ActivityStateContainer?) -> Unit
) {
    try {
        val feedRequest = GetFeedRequest.forBook(bookUri, bookId, goodreadsUserUri, keyRefToken)

        taskService.execute(object : FeedRequestCallback(
            feedRequest,
            goodreadsUserUri,
            false,
            false,
            sectionName
        ) {
            override fun onFeedLoaded(feed: Feed?) {
                // A null feed skips handleValue entirely, so the caller gets no callback in that
                // case.
                feed?.let {
                    val selfReviewActivityStateContainers = FeedUtils.buildFeedContainers(it, goodreadsUserId, analyticsReporter)
                    // When no containers are built, firstOrNull yields null and the caller
                    // receives null.
                    handleValue(selfReviewActivityStateContainers.firstOrNull() as ActivityStateContainer?)
                }
            }

            override fun onEmptyFeed() {
                handleValue(null)
            }

            override fun onFeedError(e: Exception): Boolean {
                handleValue(null)

                // handleValue runs before the base error handling, whose Boolean result is
                // returned unchanged.
                return super.onFeedError(e)
            }
        })
    } catch (e: Exception) {
        // Exceptions from building or submitting the request are printed and swallowed, so
        // handleValue is never called for them.
        e.printStackTrace()
    }
}
