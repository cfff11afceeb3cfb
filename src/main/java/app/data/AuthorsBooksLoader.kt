/*
 * Builds Grok service requests for the book carousels and runs each one as a task on a TaskService
 * the caller supplies. Each task's outcome becomes a callback tagged with a CarouselType. The
 * author and related-book loaders request pages of 10 from a start position. The series loader
 * sends the series URI alone, and loadBooks batches requests the caller has already built. The
 * single-request loaders also pass back the LoadingViewStateTask they were given, so the caller
 * can update that section's loading state. Every task's handleException runs the failure callback
 * and returns true.
 */
package app.data

import grok.tasks.BatchRequest
import grok.tasks.BookRequestTask
import grok.tasks.ChainResponse.ChainResult
import grok.tasks.GrokResponse
import app.reviews.BookCarouselsViewModel.CarouselType
import app.reviews.BookCarouselsViewModel.CarouselType.AUTHORS
import app.reviews.BookCarouselsViewModel.CarouselType.READERS_ALSO_ENJOYED
import app.reviews.BookCarouselsViewModel.CarouselType.SERIES
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.restricted.webservices.grok.GetAuthorsBooksRequest
import com.amazon.kindle.restricted.webservices.grok.GetBookSeriesRequest
import com.amazon.kindle.restricted.webservices.grok.GetRelatedBooksRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.platform.LoadingViewStateTask
import com.selvivo.kindle.platform.TaskService

class AuthorsBooksLoader {

    /**
     * Loads books for the specified author. Calls [successCallback] if successful, [failureCallback] otherwise
     */
    fun loadAuthorBooks(
        authorUri: String,
        baseUri: String?,
        service: TaskService,
        loadingTaskService: LoadingViewStateTask,
        successCallback: (GrokResponse?, LoadingViewStateTask, CarouselType) -> Unit,
        failureCallback: (CarouselType) -> Unit
    ) {
        // The request takes an id parsed from the author URI, whereas the related-books and series
        // requests below take URIs directly.
        val authorsBooksRequest = GetAuthorsBooksRequest(GrokResourceUtils.parseIdFromURI(authorUri))
        // baseUri, which may be null, is passed through as the start-after position used for
        // paging.
        authorsBooksRequest.setStartAfter(baseUri)
        // The page size matches the 10 used by loadRelatedBooks.
        authorsBooksRequest.setLimit(10)

        val authorBooksFetcher: BookRequestTask<Any> = object : BookRequestTask<Any>(authorsBooksRequest) {
            // onSuccess returns no ChainResult, and the AUTHORS tag lets one shared callback send
            // the response to the right carousel.
            override fun onSuccess(response: GrokResponse?): ChainResult<*>? {
                successCallback.invoke(response, loadingTaskService, AUTHORS)
                return null
            }

            override fun handleException(ex: Exception): Boolean {
                failureCallback.invoke(AUTHORS)
                // Returns true only after the failure callback has run for this carousel.
                return true
            }
        }
        service.execute(authorBooksFetcher)
    }

    /**
     * Loads books. Calls [successCallback] if successful, [failureCallback] otherwise
     */
    fun loadBooks(
        bookRequests: List<GrokServiceRequest>,
        service: TaskService,
        type: CarouselType,
        successCallback: (CarouselType, Map<*, *>) -> Unit,
        failureCallback: (CarouselType) -> Unit
    ) {
        // Unlike the other loaders, the caller supplies the carousel type, and the success
        // callback receives the whole request-to-response map rather than a single response.
        val booksFetcher: BatchRequest = object : BatchRequest(bookRequests) {
            // The complete flag is not checked, so the callback fires with whatever map this call
            // carries.
            override fun onResponse(responses: Map<GrokServiceRequest, GrokResponse>, complete: Boolean): ChainResult<*>? {
                successCallback.invoke(type, responses)
                return null
            }

            override fun handleException(ex: Exception): Boolean {
                failureCallback.invoke(type)
                return true
            }
        }
        service.execute(booksFetcher)
    }

    /**
     * Loads related books for the specified book. Calls [successCallback] if successful, [failureCallback] otherwise
     */
    fun loadRelatedBooks(
        bookUri: String,
        baseUri: String?,
        service: TaskService,
        sectionLoadingTaskService: LoadingViewStateTask,
        successCallback: (GrokResponse?, LoadingViewStateTask, CarouselType) -> Unit,
        failureCallback: (CarouselType) -> Unit
    ) {
        // The book URI is passed as is, with a page size of 10 and baseUri as the paging position.
        val relatedBooksRequest = GetRelatedBooksRequest(
            bookUri, 10,
            baseUri
        )
        val relatedBooksFetcher: BookRequestTask<Any> = object : BookRequestTask<Any>(relatedBooksRequest) {
            override fun onSuccess(response: GrokResponse?): ChainResult<*>? {
                successCallback.invoke(response, sectionLoadingTaskService, READERS_ALSO_ENJOYED)
                return null
            }

            override fun handleException(ex: Exception): Boolean {
                failureCallback.invoke(READERS_ALSO_ENJOYED)
                return true
            }
        }
        service.execute(relatedBooksFetcher)
    }

    /**
     * Loads the books of the specified series. Calls [successCallback] if successful, [failureCallback] otherwise
     */
    fun loadSeriesBooks(
        seriesUri: String,
        sectionTaskService: TaskService,
        loadingTaskService: LoadingViewStateTask,
        successCallback: (GrokResponse?, LoadingViewStateTask, CarouselType) -> Unit,
        failureCallback: (CarouselType) -> Unit
    ) {
        val seriesBooksRequest = GetBookSeriesRequest(seriesUri)
        // The series request takes no limit or start position, unlike the author and related-book
        // requests.
        val seriesBooksFetcher: BookRequestTask<Any> = object : BookRequestTask<Any>(seriesBooksRequest) {
            override fun onSuccess(response: GrokResponse?): ChainResult<*>? {
                successCallback.invoke(response, loadingTaskService, SERIES)
                return null
            }

            override fun handleException(ex: Exception): Boolean {
                failureCallback.invoke(SERIES)
                return true
            }
        }
        sectionTaskService.execute(seriesBooksFetcher)
    }
}
