/*
 * Loads popular book lists page by page over Apollo and turns each page into list items and
 * two-item sections for the UI. It also runs one-shot queries for book lists by book, by tag and
 * for popular tags. fetchValneZo queries on the injected dispatcher, moves endCursor forward and
 * sets _response on the main thread. The observer registered in init then calls handleResponse,
 * which builds GenericListItems and hands them to addPairedItems. An odd item left at the end of a
 * page waits in pendingItem for the next page, and appendLeftOverItem adds it once the cursor runs
 * out.
 */
package app.valnezo

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloException
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selvivo.kindle.apollo.MobileApolloClient
import com.amazonaws.BookListsByBookQuery
import com.amazonaws.BookListsByTagQuery
import com.amazonaws.PopularBookListTagsQuery
import com.amazonaws.PopularBookListsQuery
import com.amazonaws.type.PaginationInput
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.ui.sections.ListopiaStackedSectionUtils
import com.selvivo.kindle.ui.widgets.GenericListItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.concurrent.ThreadLocalRandom

class ValneZoViewModel(
    private val dispatcher: CoroutineDispatcher,
    private val apolloClient: MobileApolloClient,
    private val analytics: AnalyticsReporter
) : ViewModel() {

    /**
     * Next-page token for fetchValneZo: empty before the first fetch, and null once a page comes
     * back without a nextPageToken, which stops further fetches.
     */
    @Volatile
    private var endCursor: String? = ""
    /**
     * The cursor the latest successful popular-lists fetch was sent with; handleResponse compares
     * it with endCursor to detect a page that did not advance.
     */
    @Volatile
    private var requestedCursor: String? = ""
    private val fetchMutex = Mutex()
    /**
     * Receives the error list of a failed popular-lists query.
     */
    private val _pageInfo = MutableLiveData<Any?>()
    val pageInfo: LiveData<Any?> get() = _pageInfo

    /**
     * Filled from the first page(s) only, with at most five items, and not updated again once it
     * holds five.
     */
    private val _listItems = MutableLiveData<List<GenericListItem>>(mutableListOf())
    val listItems: LiveData<List<GenericListItem>> = _listItems
    /**
     * The odd item left over from the last page, held so it can be paired with the first item of
     * the next page.
     */
    private var pendingItem: GenericListItem? = null

    /**
     * Each inner list is normally a pair of items; the final odd item is added in the shape
     * returned by handleLastLeftOverItem.
     */
    private val _sections = MutableLiveData<MutableList<List<GenericListItem>>>(mutableListOf())
    val sections: LiveData<MutableList<List<GenericListItem>>> = _sections

    /**
     * Public and mutable, so any value set here, not only by fetchValneZo, reaches handleResponse
     * through the observer in init.
     */
    val _response = MutableLiveData<ApolloResponse<*>?>()
    val response: LiveData<ApolloResponse<*>?> get() = _response

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Errors of a failed by-book query go here, while successful responses go to
     * bookListsByBookResponse below.
     */
    private val _bookListsByBook: MutableLiveData<Any?> = MutableLiveData()
    val bookListsByBook: LiveData<Any?> get() = _bookListsByBook
    val bookListsByBookResponse: MutableLiveData<ApolloResponse<*>?> = MutableLiveData()
    /**
     * Errors of a failed popular-tags query go here, while successful responses go to
     * popularTagsResponse below.
     */
    private val _popularTagsList: MutableLiveData<Any?> = MutableLiveData()
    val popularTagsList: LiveData<Any?> get() = _popularTagsList
    val popularTagsResponse: MutableLiveData<ApolloResponse<*>?> = MutableLiveData()

    // states of the book-lists-by-tag request
    sealed class ViewState(
        val pageToken: String? = null
    ) {
        data class Loading(val nextPageToken: String? = null) : ViewState()
        data class Success(val tagList: ApolloResponse<*>?) : ViewState()
        data class NetworkError(val networkStatus: Boolean) : ViewState()
        data class Error(val errorList: List<*>?) : ViewState()
    }

    /**
     * Starts in Loading and only fetchBookListsByTag and resetUiState change it.
     */
    private val _uiStateFlow = MutableStateFlow<ViewState>(ViewState.Loading())
    val uiStateFlow: StateFlow<ViewState> = _uiStateFlow

    /**
     * Layout randomizer
     */
    private val layoutTypes: MutableList<GenericListItem.LayoutType> =
        GenericListItem.LayoutType.values().toMutableList()

    /**
     * observeForever keeps the observer active without a lifecycle owner, so every non-null value
     * set on _response is processed at once.
     */
    init {
        _response.observeForever { response ->
            response?.let { handleResponse(it) }
        }
    }

    /**
     * The mutex serializes the query and the cursor updates that run on the dispatcher, so each
     * call reads the cursor left by the previous one.
     */
    @Synchronized
    fun fetchValneZo(limit: Int) {
        // withLock is held across the network query and the main-thread hand-off, so a second call
        // waits until the first call's cursor update and handleResponse have finished.
        viewModelScope.launch(dispatcher) { fetchMutex.withLock {
            // A null cursor means the last page was reached, so nothing more is fetched.
            if (endCursor == null) return@launch
            // An empty cursor requests the first page with only a limit.
            val page = if (!endCursor.isNullOrEmpty()) {
                // Example: endCursor "abc" and limit 10 request ten lists starting after "abc".
                PaginationInput(Optional.presentIfNotNull(endCursor), Optional.Present(limit))
            } else {
                PaginationInput(
                    limit = Optional.Present(limit)
                )
            }

            // Only ApolloException is caught; any other exception thrown by the query is not
            // handled here.
            try {
                val response = apolloClient.query(
                    FetchPolicy.CacheFirst,
                    PopularBookListsQuery(
                        paginationInput = Optional.present(page)
                    )
                )

                if (response != null && !response.hasErrors()) {
                    // This must be set before setEndCursor runs, because handleResponse compares
                    // the requested cursor with the new end cursor once the delivered value is
                    // observed.
                    requestedCursor = endCursor
                    val fetchedCursor =
                        (response.data as PopularBookListsQuery.Data?)?.popularBookLists?.pageInfo?.nextPageToken
                    setEndCursor(fetchedCursor)
                    // Setting value on the main thread makes LiveData run the observer, and so
                    // handleResponse, before withContext returns, which is while the mutex is
                    // still held.
                    withContext(Dispatchers.Main) { _response.value = response }
                    analytics.logToggle("PopularBookLists", true)
                } else {
                    _pageInfo.postValue(response?.errors)
                    analytics.logToggle("PopularBookLists", false)
                }
            } catch (e: ApolloException) {
                _isLoading.postValue(true)
            }
        } }
    }

    private fun handleResponse(response: ApolloResponse<*>?) {
        // Returns when there is no data or the data is not from PopularBookListsQuery.
        val data = response?.data as PopularBookListsQuery.Data? ?: return
        // Example: a fetch sent with "abc" gets nextPageToken "abc" back, so endCursor equals
        // requestedCursor and the page is dropped. For the first page requestedCursor is empty and
        // the check is skipped.
        if (!requestedCursor.isNullOrEmpty() && endCursor == requestedCursor) return
        val iter = data.popularBookLists?.edges?.iterator()
        val bookListItemList = ArrayList<GenericListItem>()
        while (iter != null && iter.hasNext()) {
            val currentItem = iter.next().node
            // A list with no booksConnection edges is skipped; the other lists on the page are kept.
            val bookPreviewIterator = currentItem.booksConnection?.edges?.iterator() ?: continue
            val bookIDList = ArrayList<String>()
            while (bookPreviewIterator.hasNext())
                bookIDList.add(bookPreviewIterator.next().node.id)

            val listItem = ListopiaStackedSectionUtils.generateGenericListItem(
                currentItem.title.text,
                currentItem.id.substring(5),
                null,
                // the list's totalCount, not the number of edges
                currentItem.booksConnection?.totalCount.toString(),
                bookIDList,
                layoutTypes[ThreadLocalRandom.current().nextInt(4)]
            )
            bookListItemList.add(listItem)
        }
        // postValue is applied later on the main thread, so this size check can still see the
        // value from before an earlier post.
        if ((_listItems.value?.size ?: 0) < 5) {
            _listItems.postValue(bookListItemList.take(5))
        }
        addPairedItems(bookListItemList)
    }

    /**
     * Example: pendingItem A and items [B, C, D, E] give total 5, which is odd. E becomes the new
     * pendingItem, and the loop pairs A with B and C with D, appending [[A, B], [C, D]].
     */
    private fun addPairedItems(items: List<GenericListItem>?) {
        if (items == null) return

        val groupedItems = ArrayList<List<GenericListItem>>()
        var curSection = ArrayList<GenericListItem>()
        var groupedSize = 0
        // The carried-over item starts the first section, so groupedSize 1 makes the first item of
        // this page complete that pair.
        if (pendingItem != null) {
            curSection.add(pendingItem!!)
            pendingItem = null
            groupedSize++
        }

        var size = items.size
        val total = groupedSize + size;
        // An odd total leaves one item without a partner; the last one is held back so that every
        // section built below has two items.
        if (total % 2 == 1) {
            pendingItem = items[items.size - 1]
            size--
        }
        for (i in 0 until size) {
            if (groupedSize == 1) {
                curSection.add(items[i])
                groupedItems.add(curSection)

                curSection = ArrayList()

                groupedSize = 0
            } else {
                curSection.add(items[i])
                groupedSize++
            }

        }
        // The sections list is extended in place, then set again so observers are notified.
        _sections.value?.addAll(groupedItems)

        // Runs before the reassignment below, so a left-over item added here is part of the same
        // notification.
        appendLeftOverItem()
        // Reassigning the same list triggers observers. It uses setValue, which is possible
        // because this runs on the main thread through the _response observer.
        _sections.value = _sections.value
    }

    private fun appendLeftOverItem() {
        // once the page token is null or reads "null", the left-over item is added as its own section
        if ((endCursor == null || "null" == endCursor) && pendingItem != null) {
            val lastSection = _sections.value
            lastSection?.addAll(ListopiaStackedSectionUtils.handleLastLeftOverItem(pendingItem))
        }
    }

    /**
     * An empty or null cursor requests the first page, and a null bookURI is sent as an empty
     * string.
     */
    fun fetchBookListsByBook(bookURI: String?, limit: Int, cursor: String? = "") {
        viewModelScope.launch(dispatcher) {
            val page = if (!cursor.isNullOrEmpty()) {
                PaginationInput(Optional.Present(cursor), Optional.Present(limit))
            } else {
                PaginationInput(limit = Optional.Present(limit))
            }

            try {
                val query = BookListsByBookQuery(
                    bookURI = bookURI ?: "",
                    paginationInput = Optional.present(page)
                )
                val response = apolloClient.query(
                    FetchPolicy.CacheFirst,
                    query
                )
                if (response != null && !response.hasErrors()) {
                    bookListsByBookResponse.postValue(response)
                    analytics.logToggle("BookListsByBook", true)
                } else {
                    _bookListsByBook.postValue(response?.errors)
                    analytics.logToggle("BookListsByBook", false)
                }
            } catch (e: ApolloException) {
                _isLoading.postValue(true)
            }
        }
    }

    /**
     * Results go to uiStateFlow rather than LiveData: Success with the response, Error with the
     * error list, or NetworkError when an ApolloException is thrown. MutableStateFlow values can
     * be set from the dispatcher thread.
     */
    fun fetchBookListsByTag(tagID: String?, limit: Int, cursor: String?) {
        viewModelScope.launch(dispatcher) {
            val page = if (!cursor.isNullOrEmpty()) {
                PaginationInput(Optional.Present(cursor), Optional.Present(limit))
            } else {
                PaginationInput(limit = Optional.Present(limit))
            }

            try {
                val query = BookListsByTagQuery(
                    tagID = tagID ?: "",
                    paginationInput = Optional.present(page)
                )
                val response = apolloClient.query(
                    FetchPolicy.CacheFirst,
                    query
                )
                if (response != null && !response.hasErrors()) {
                    _uiStateFlow.value = ViewState.Success(response)
                    analytics.logToggle("BookListsByTag", true)
                } else {
                    _uiStateFlow.value = ViewState.Error(response?.errors)
                    analytics.logToggle("BookListsByTag", false)
                }
            } catch (e: ApolloException) {
                _uiStateFlow.value = ViewState.NetworkError(true)
            }
        }
    }

    /**
     * Always requests the first page with no cursor.
     */
    fun fetchPopularTags(limit: Int) {
        viewModelScope.launch(dispatcher) {
            val page = PaginationInput(limit = Optional.Present(limit))
            try {
                val response = apolloClient.query(
                    FetchPolicy.CacheFirst,
                    PopularBookListTagsQuery(
                        paginationInput = Optional.present(page)
                    )
                )
                if (response != null && !response.hasErrors()) {
                    popularTagsResponse.postValue(response)
                    analytics.logToggle("PopularBookListTags", true)
                } else {
                    _popularTagsList.postValue(response?.errors)
                    analytics.logToggle("PopularBookListTags", false)
                }
            } catch (e: ApolloException) {
                _isLoading.postValue(true)
            }
        }
    }

    /**
     * Uses the same threshold of five as handleResponse, so it fetches ten more lists only while
     * the top list is not yet full.
     */
    fun prefetchIfNeeded() {
        if ((_listItems.value?.size ?: 0) < 5) {
            fetchValneZo(10)
        }
    }

    /**
     * Puts uiStateFlow back to Loading with no page token, for example before a new tag query.
     */
    fun resetUiState() {
        _uiStateFlow.value = ViewState.Loading()
    }

    fun getEndCursor(): String? = endCursor

    /**
     * Also used by fetchValneZo after each successful page. Setting an empty string restarts
     * paging from the first page, and setting null stops further fetches.
     */
    fun setEndCursor(cursor: String?) {
        this.endCursor = cursor
    }

    /* Factory that creates the view model with its dependencies */
    class ViewModelFactory(
        private val dispatcher: CoroutineDispatcher,
        private val apolloClient: MobileApolloClient,
        private val analytics: AnalyticsReporter
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked. This factory always builds a ValneZoViewModel, whatever
         * modelClass is asked for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ValneZoViewModel(
                dispatcher,
                apolloClient,
                analytics
            ) as T
        }
    }
}
