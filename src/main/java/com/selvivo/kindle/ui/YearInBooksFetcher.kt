/*
 * Fetches a user's Year in Books, then its count, as two sequential requests tagged with the
 * section's class name. Exceptions from the first request are turned into a response carrying the
 * HTTP status, or -1 when the exception is not a KcaVolleyException. Statuses 403 and 500 then
 * reach the caller as two distinct exceptions, while other statuses go on to the id check.
 */
package com.selvivo.kindle.ui

import com.amazon.kindle.grok.YearInBooks
import com.amazon.kindle.grok.YearInBooksCount
import com.amazon.kindle.restricted.webservices.grok.GetYearInBooksCountRequest
import com.amazon.kindle.restricted.webservices.grok.GetYearInBooksRequest
import com.selvivo.kindle.ui.fragments.sectionlist.Section
import com.selvivo.kindle.ui.fragments.sectionlist.SingleViewSection
import com.selvivo.kindle.platform.awaitResponse
import com.selvivo.kca.KcaVolleyException
import grok.tasks.GrokResponse
import grok.tasks.RequestTask

class YearInBooksFetcher {
    /**
     * Suspends on each request in turn.
     */
    suspend fun getYearInBooksAsync(sectionTaskService: Section<SingleViewSection.SingleViewAdapter>.SectionTaskService, goodreadsUserId: String, sectionClassName: String): Pair<YearInBooks?, YearInBooksCount?> {
        val yearInBooksRequest = GetYearInBooksRequest(goodreadsUserId).apply { setCallerName(sectionClassName) }
        // A failed reply comes back here as a response with its status code, read below (not to the section service's failure handler).
        val yearInBooksResponse = sectionTaskService.awaitResponse(yearInBooksRequest, onException = { e, task ->
            (task as RequestTask).onSuccess(GrokResponse(null, (e as? KcaVolleyException)?.httpStatusCode ?: -1, null, null, null, false, e)) })
        val yearInBooks = yearInBooksResponse?.getResource() as YearInBooks?
        val httpStatusCode = yearInBooksResponse?.httpStatusCode
        // For example, a KcaVolleyException with status 403 becomes a response with httpStatusCode
        // 403 and ends here.
        if (httpStatusCode == 403) {
            throw UnauthorizedCallerException()
        }
        if (httpStatusCode == 500) {
            throw FailedToGetInfoException()
        }

        // Without an id the count is never requested, so a non-null count always comes paired with
        // a non-null Year in Books.
        val yearInBooksId = yearInBooks?.id?.toString() ?: return Pair(null, null)

        val yearInBooksCountRequest =
            GetYearInBooksCountRequest(goodreadsUserId, yearInBooksId).apply { setCallerName(sectionClassName) }

        // This request has no exception override, so its failures are not mapped to the status
        // exceptions above.
        val yearInBooksCount =
            sectionTaskService.awaitResponse(yearInBooksCountRequest)?.getResource() as YearInBooksCount?
        return Pair(yearInBooks, yearInBooksCount)
    }
}
