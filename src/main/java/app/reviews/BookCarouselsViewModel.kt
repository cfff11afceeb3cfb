/*
 * Backs three book carousels (series, same author, readers also enjoyed), each published as its
 * own LoadState flow that starts in Loading. Loading has two steps: a public load method asks
 * AuthorsBooksLoader for a list resource, then publishInitialResult turns it into book URIs and
 * fetchBooks requests every book, with publishBookSuccess or publishFailure writing the final
 * state. bookUri, and authorUri or seriesUri as needed, must be assigned before any load call
 * because they are lateinit and read during loading. The base class queries allSectionsFailing and
 * anySectionStillLoading over the three flows.
 */
package app.reviews

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.data.AuthorsBooksLoader
import com.amazon.kindle.grok.Book
import com.amazon.kindle.grok.BookSeries
import com.amazon.kindle.grok.BookUris
import com.amazon.kindle.grok.GrokResourceUtils
import com.amazon.kindle.grok.SimpleBooks
import com.amazon.kindle.restricted.webservices.grok.GetBookRequest
import com.amazon.kindle.restricted.webservices.grok.GrokServiceRequest
import com.selvivo.kindle.platform.LoadingViewStateTask
import com.selvivo.kindle.platform.TaskService
import com.selvivo.kindle.ui.statecontainers.BookContainer
import paging.PageData
import grok.tasks.GrokResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class BookCarouselsViewModel(
    private val bookRepository: AuthorsBooksLoader,
) : BaseViewModel() {

    /**
     * Passed through the loader and back into the callbacks so each response lands in the matching
     * flow.
     */
    enum class CarouselType {
        SERIES,
        AUTHORS,
        READERS_ALSO_ENJOYED
    }

    /**
     * A Success list can be empty, for example when every fetched response carries no resource.
     */
    sealed class LoadState(private val token: String = "") {
        data class Loading(val nextPageToken: String = "") : LoadState(nextPageToken)
        data class Success(val loadedBooks: List<BookContainer>) : LoadState()
        data class Error(val exception: Throwable) : LoadState()
    }

    var pendingToken: String? = null

    /**
     * Each flow starts in Loading, so anySectionStillLoading stays true until all three sections
     * have published a result.
     */
    private val _seriesData = MutableStateFlow<LoadState>(LoadState.Loading())
    val seriesData: StateFlow<LoadState> = _seriesData
    private val _authorsData = MutableStateFlow<LoadState>(LoadState.Loading())
    val authorsData: StateFlow<LoadState> = _authorsData
    private val _readersAlsoEnjoyedData = MutableStateFlow<LoadState>(LoadState.Loading())
    val readersAlsoEnjoyedData: StateFlow<LoadState> = _readersAlsoEnjoyedData

    /**
     * Reading any of these before assignment throws UninitializedPropertyAccessException; bookUri
     * is read in both filtering steps.
     */
    lateinit var authorUri: String
    lateinit var bookUri: String
    lateinit var bookTitle: String
    lateinit var seriesUri: String

    /**
     * Only the map's values are used, in the map's iteration order; a null response or null
     * resource is skipped, while a resource that is not a Book throws ClassCastException.
     */
    private fun publishBookSuccess(carouselType: CarouselType, results: Map<*, *>) {
        // The book currently shown is left out of its own carousels
        val loadedBooks: List<BookContainer> =
            results.values
                .mapNotNull { response ->
                    (response as GrokResponse?)?.grokResource as Book?
                }
                .filter { book -> book.getUri() != bookUri }
                .map {
                    BookContainer(it)
                }

        when (carouselType) {
            CarouselType.SERIES -> _seriesData.value = LoadState.Success(loadedBooks)
            CarouselType.AUTHORS -> _authorsData.value = LoadState.Success(loadedBooks)
            CarouselType.READERS_ALSO_ENJOYED -> _readersAlsoEnjoyedData.value =
                LoadState.Success(loadedBooks)
        }
    }

    /**
     * Each carousel gets its own message; nothing about the underlying cause is kept.
     */
    private fun publishFailure(carouselType: CarouselType) {
        when (carouselType) {
            CarouselType.SERIES -> _seriesData.value =
                LoadState.Error(Throwable("Failed to fetch series books."))

            CarouselType.AUTHORS -> _authorsData.value =
                LoadState.Error(Throwable("Failed to fetch author books."))

            CarouselType.READERS_ALSO_ENJOYED -> _readersAlsoEnjoyedData.value =
                LoadState.Error(Throwable("Failed to fetch books readers also enjoyed."))
        }
    }

    /**
     * Receives the list resource from the first step; the resource type it is cast to depends on
     * carouselType and must match it.
     */
    private fun publishInitialResult(
        serviceResponse: GrokResponse?,
        sectionLoadingTaskService: LoadingViewStateTask,
        carouselType: CarouselType
    ) {
        if (serviceResponse == null) {
            publishFailure(carouselType)
            return
        }

        val bookUris = mutableListOf<String>()
        // The cap applies to the series and author branches, so a series with 14 URIs yields its
        // first 10.
        val maxCarouselItems = 10
        when (carouselType) {
            CarouselType.SERIES -> with(serviceResponse.grokResource as BookSeries) {
                this.seriesBooks.uris.also {
                    bookUris.addAll(it.subList(0, minOf(it.size, maxCarouselItems)))
                }
            }

            CarouselType.AUTHORS -> with(serviceResponse.grokResource as BookUris) {
                val targetSize = minOf(this.size, maxCarouselItems)
                for (index in 0 until targetSize) {
                    val resource = this.getURIAt(index)
                    bookUris.add(resource)
                }
            }

            // This branch adds every URI the resource holds.
            CarouselType.READERS_ALSO_ENJOYED -> with(serviceResponse.grokResource as SimpleBooks) {
                val books = this.uris
                for (book in books) {
                    val uri = book
                    bookUris.add(uri)
                }
            }
        }

        // Filtering runs after the cap, so ten author URIs that include the current book leave 9
        // to fetch; a list holding only the current book ends as an Error.
        val filteredBookUris = bookUris.filter { it != bookUri }
        if (filteredBookUris.isEmpty()) {
            publishFailure(carouselType)
            return
        }

        val pageData = PageData(
            filteredBookUris,
            null
        )

        // Second step: fetch the full book for every collected URI
        fetchBooks(
            pageData = pageData,
            loadingTaskService = sectionLoadingTaskService,
            carouselType = carouselType,
            onBooksLoaded = ::publishBookSuccess,
            onError = ::publishFailure,
        )
    }

    /**
     * Builds one GetBookRequest per URI in list order, each tagged with this class's simple name,
     * and hands them with both callbacks to the loader.
     */
    private fun fetchBooks(
        pageData: PageData<String>,
        loadingTaskService: LoadingViewStateTask?,
        carouselType: CarouselType,
        onBooksLoaded: (CarouselType, Map<*, *>) -> Unit,
        onError: (CarouselType) -> Unit
    ) {
        val booksRequests: List<GrokServiceRequest> = pageData.items.map {
            GetBookRequest(GrokResourceUtils.parseUri(it)).also { grokRequest ->
                grokRequest.setTag(BookCarouselsViewModel::class.java.simpleName)
            }
        }

        bookRepository.loadBooks(
            booksRequests,
            loadingTaskService!!,
            carouselType,
            onBooksLoaded,
            onError,
        )
    }

    /**
     * True only when all three sections ended in Error; one Loading or Success section makes it
     * false.
     */
    override fun allSectionsFailing() = _seriesData.value is LoadState.Error
            && _authorsData.value is LoadState.Error
            && _readersAlsoEnjoyedData.value is LoadState.Error

    /**
     * True while at least one section has not yet published Success or Error.
     */
    override fun anySectionStillLoading() = _seriesData.value is LoadState.Loading
            || _authorsData.value is LoadState.Loading
            || _readersAlsoEnjoyedData.value is LoadState.Loading

    /**
     * The token is passed to the loader unchanged; the loader reports through publishInitialResult
     * or publishFailure.
     */
    fun loadAuthorBooks(
        token: String?,
        service: TaskService,
        sectionLoadingTaskService: LoadingViewStateTask,
    ) {
        bookRepository.loadAuthorBooks(
            authorUri,
            token,
            service,
            sectionLoadingTaskService,
            ::publishInitialResult,
            ::publishFailure,
        )
    }

    fun loadRelatedBooks(
        token: String?,
        service: TaskService,
        sectionLoadingTaskService: LoadingViewStateTask,
    ) {
        bookRepository.loadRelatedBooks(
            bookUri,
            token,
            service,
            sectionLoadingTaskService,
            ::publishInitialResult,
            ::publishFailure,
        )
    }

    fun loadSeriesBooks(
        taskService: TaskService,
        loadingTaskService: LoadingViewStateTask,
    ) {
        // An empty series URI publishes the series Error at once and sends no request.
        if (seriesUri.isEmpty()) {
            publishFailure(CarouselType.SERIES)
            return
        }

        bookRepository.loadSeriesBooks(
            seriesUri,
            taskService,
            loadingTaskService,
            ::publishInitialResult,
            ::publishFailure,
        )
    }

    /**
     * Returns a new BookCarouselsViewModel for any requested modelClass, sharing the given loader.
     */
    class ViewModelFactory(
        private val bookRepository: AuthorsBooksLoader,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return BookCarouselsViewModel(bookRepository = bookRepository) as T
        }
    }

}
