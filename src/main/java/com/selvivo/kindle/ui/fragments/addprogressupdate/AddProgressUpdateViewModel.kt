/*
 * Fetches one page of the currently-reading shelf and then each book on it, chaining two requests
 * on the passed LoadingTaskService. The library request returns the page's book URIs, and a batch
 * of book requests follows. The batch's outcome is posted to the SingleLiveEvent behind
 * booksFetchResult. An empty page ends the chain at once, with a result chosen by whether a page
 * token was given.
 */
package com.selvivo.kindle.ui.fragments.addprogressupdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.Library
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GetLibraryRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.platform.LoadingTaskService
import grok.tasks.BatchRequest
import grok.tasks.BookRequestTask
import grok.tasks.ChainResponse
import grok.tasks.GrokResponse
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Loads the profile's currently-reading books page by page for AddProgressUpdateSection and posts
 * each outcome to [booksFetchResult].
 */
class AddProgressUpdateViewModel(
    private val dispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Written only through postValue, which LiveData accepts from any thread.
     */
    private val result = SingleLiveEvent<FetchBooksResult>()

    val booksFetchResult: LiveData<FetchBooksResult>
        get() = result

    fun fetchBooks(
        profileId: String?,
        paginationToken: String?,
        loadingTaskService: LoadingTaskService,
        analyticsReporter: AnalyticsReporter
    ) {
        val libraryRequest = GetLibraryRequest(profileId)
        libraryRequest.setShelves(listOf("currently-reading"))
        libraryRequest.setStartAfter(paginationToken)
        libraryRequest.setRequestTag(AddProgressUpdateViewModel::class.java.simpleName)
        loadingTaskService.execute(object : BookRequestTask<Any>(libraryRequest) {
            override fun onSuccess(response: GrokResponse): ChainResponse.ChainResult<*>? {
                val library = response.grokResource as Library?
                if (library == null || library.size == 0) {
                    // A missing or empty library on the first page (null or blank token) posts the
                    // no-books result. On a later page it posts an empty list with an empty next
                    // token instead.
                    result.postValue(
                        if (paginationToken.isNullOrBlank()) FetchBookSuccessWithNoBooks
                        else FetchBookSuccessWithBooks(emptyList(), "")
                    )
                    return null
                }
                // One book request is made per URI, in library order. For example, a library of
                // size 3 gives requests for indices 0, 1 and 2.
                val bookRequests = (0 until library.size).map {
                    GrokResourceUtils.createGetRequest(library.getURIAt(it), null) as GetBookRequest
                }
                val nextPageToken = library.nextPageToken ?: ""
                val booksBatch: BatchRequest = object : BatchRequest(bookRequests) {
                    override fun onResponse(
                        responses: Map<GrokServiceRequest, GrokResponse>,
                        allSucceeded: Boolean
                    ): ChainResponse.ChainResult<*>? {
                        // Books come back in library order. A request with no response or no Book
                        // resource is dropped, so if 1 of 3 requests fails the page holds 2 books.
                        val books = bookRequests.mapNotNull { responses[it]?.grokResource as Book? }
                        result.postValue(FetchBookSuccessWithBooks(books, nextPageToken))
                        return null
                    }
                }
                // Returning the batch as a chain result makes it the step that runs after the
                // library request.
                return ChainResponse.ChainResult<Void>(booksBatch)
            }
        })
    }
}
