/*
 * Loads paged popular book lists through the Apollo client and turns each page into list items.
 * These items fill a featured list of up to five and a growing set of two-item rows.
 * fetchPopularBookListsQuery runs under a mutex, advances the page tokens on success, and sets the
 * raw response on the main thread. The observer registered in init then runs processResponse,
 * which builds the items and passes them to processValneZoForTwoColumns; an odd item is carried to
 * the next page in leftOverItem. The tag, by-book and by-tag queries keep no paging state and only
 * post their response or errors to their own LiveData, while any ApolloNetworkException in the
 * four fetch methods sets networkError.
 */
package com.selvivo.kindle.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.amazonaws.BookListsByBookQuery
import com.amazonaws.BookListsByTagQuery
import com.amazonaws.PopularBookListTagsQuery
import com.amazonaws.PopularBookListsQuery
import com.amazonaws.type.PaginationInput
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.selvivo.kindle.analytics.AnalyticsReporter
import com.selvivo.kindle.apollo.MobileApolloClient
import com.selvivo.kindle.ui.sections.ListopiaStackedSectionUtils
import com.selvivo.kindle.ui.widgets.GenericListItem
import com.selvivo.kindle.ui.widgets.GenericListItem.LayoutType
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Arrays
import java.util.concurrent.ThreadLocalRandom

class ListopiaViewModel(
    private val coroutineDispatcher: CoroutineDispatcher,
    internal val mobileApolloClient: MobileApolloClient,
    internal val analyticsReporter: AnalyticsReporter
) : ViewModel() {
    /**
     * Holds the single unpaired item from the previous page; the next call of
     * processValneZoForTwoColumns puts it first in its first row.
     */
    var leftOverItem: GenericListItem? = null
    private val _featuredListLoadError = MutableLiveData<List<Error>>()
    /**
     * Starts as an empty list, so the size checks against five see 0 before the first page
     * arrives.
     */
    private val _featuredLists = MutableLiveData<List<GenericListItem>>(ArrayList())
    val featuredLists: LiveData<List<GenericListItem>> = _featuredLists
    /**
     * Each inner list is one row of two items; rows from later pages are appended to the same
     * outer list.
     */
    private val _valneZo: MutableLiveData<MutableList<MutableList<GenericListItem>>> = MutableLiveData(
        mutableListOf()
    )
    val valneZo: LiveData<MutableList<MutableList<GenericListItem>>> = _valneZo
    /**
     * Observed in init; setting a value here is what triggers processResponse.
     */
    private val _apolloResponseForPopularBookListsQuery = MutableLiveData<ApolloResponse<PopularBookListsQuery.Data>?>()
    /**
     * Starts false and is set true by a network exception in any fetch method; no code here sets
     * it back to false.
     */
    internal val _networkError = MutableLiveData(false)
    val networkError : LiveData<Boolean>
        get() = _networkError
    // These two strings are used to track if the last query has extra data, if lastPageToken
    // and nextPageToken are the same, we know the last query does not have extra data to add to _featuredLists
    var nextPageToken: String? = ""
    /**
     * Both start empty, which requests the first page; a null nextPageToken stops further
     * popular-list fetches.
     */
    var lastPageToken: String? = ""
    /**
     * Serializes whole popular-list fetches so two fetches never read and advance the tokens at
     * the same time.
     */
    private val fetchMutex = Mutex()
    /**
     * Each of these response and error holders is written only by its matching fetch method,
     * through postValue.
     */
    internal val _popularBookListTagsLoadError = MutableLiveData<List<Error>>()
    internal val _apolloResponseForPopularBookListTagsQuery = MutableLiveData<ApolloResponse<PopularBookListTagsQuery.Data>>()
    internal val _bookListsByBookLoadError = MutableLiveData<List<Error>>()
    internal val _apolloResponseForBookListsByBookQuery = MutableLiveData<ApolloResponse<BookListsByBookQuery.Data>>()
    internal val _bookListByTagLoadError = MutableLiveData<List<Error>>()
    internal val _apolloResponseForBookListsByTagQuery = MutableLiveData<ApolloResponse<BookListsByTagQuery.Data>>()

    /**
     * Runs on the main thread via the init observer, after fetchPopularBookListsQuery has already
     * moved the tokens, so lastPageToken here is the token that produced this response.
     */
    private fun processResponse(response: ApolloResponse<PopularBookListsQuery.Data>?) {
        if (response?.data == null) {
            return
        }
        // Skip the response when it did not move to a new page
        if (!(lastPageToken.isNullOrEmpty()) && (nextPageToken == lastPageToken)) {
            return
        }

        // If any link in this chain is null the iterator is null, the loop is skipped, and an
        // empty list still goes on to the featured and row steps.
        val edgeItr: Iterator<PopularBookListsQuery.Edge>? =
            response.data?.popularBookLists?.edges?.iterator()

        val genericListItems = ArrayList<GenericListItem>()
        while(edgeItr != null && edgeItr.hasNext()){
            val edge: PopularBookListsQuery.Edge = edgeItr.next()
            val node: PopularBookListsQuery.Node? = edge.node
            // A list without a booksConnection is skipped; the other lists on the page are kept.
            if (node?.booksConnection == null){
                continue
            }
            // Cover URLs are collected in edge order, and null URLs are kept as entries.
            val nodeItr = node.booksConnection.edges.iterator()
            val bookCoversList = ArrayList<String?>()
            while (nodeItr.hasNext()) {
                val bookList = nodeItr.next()
                bookCoversList.add(bookList.node.imageURL)
            }
            // Get the rest of required data
            val listName = node.title.text
            // Drops the first five characters of the node id to form listId.
            val listId = node.id.substring(5)
            val totalBooks = node.booksConnection.totalCount.toString()
            // The layout is drawn at random from indexes 0 to 3 of layouts, so layouts must hold
            // at least four entries.
            val genericListItem = ListopiaStackedSectionUtils.generateGenericListItem(
                listName,
                listId,
                null,
                totalBooks,
                bookCoversList,
                layouts[
                        ThreadLocalRandom.current().nextInt(4)
                ]
            )
            genericListItems.add(genericListItem)
        }

        // Update featuredLists with the first 5 items in genericListItems
        val currFeatured = _featuredLists.value
        // The featured list is replaced, not extended: a first page of 3 items is later replaced
        // by up to 5 items of a later page. postValue also applies only after the main thread runs
        // it, so an immediate read still sees the old list.
        if(currFeatured == null || currFeatured.size < 5){
            _featuredLists.postValue(genericListItems.take(5))
        }
        processValneZoForTwoColumns(genericListItems)
    }

    /**
     * Declared above the init block, so it is initialized before the observer can call
     * processResponse.
     */
    protected var layouts: List<LayoutType> = ArrayList(Arrays.asList(*LayoutType.values()))

    /**
     * Pairs items into rows of two, carrying one item across calls when the total is odd. For
     * example, no leftover and [A,B,C] gives rows [[A,B]] and holds C. A held L with [A,B,C] gives
     * [[L,A],[B,C]]. A held L with an empty list keeps L held and adds no rows.
     */
    private fun processValneZoForTwoColumns(lists: List<GenericListItem>?) {
        if (lists == null) {
            return
        }
        val result: MutableList<MutableList<GenericListItem>> = ArrayList()
        var tempResult: MutableList<GenericListItem> = ArrayList()
        // Starts as a flag for the carried item and is then reused in the loop as the count of
        // items waiting in tempResult, 0 or 1.
        var leftOverItemExists = 0

        if (leftOverItem != null) {
            leftOverItemExists = 1
            tempResult.add(leftOverItem!!)
            leftOverItem = null
        }
        var listSize: Int = lists.size + leftOverItemExists
        //since the list size can change, caching it here so we don't unnecessarily call list.size()
        var listStop = lists.size

        //if size is odd, stop before the right column has it's own item
        if (listSize % 2 == 1) {
            // The last new item is held back; if the list is empty, the carried item itself stays
            // held.
            leftOverItem = lists.lastOrNull() ?: tempResult.first()
            listStop--;
        }
        var i = 0
        while (i < listStop) {
            if (leftOverItemExists == 1) {
                tempResult.add(lists[i])
                result.add(tempResult)
                tempResult = ArrayList()
                leftOverItemExists = 0
            } else {
                tempResult.add(lists[i])
                leftOverItemExists++
            }
            i++
        }

        // Extends the list inside the LiveData in place, then sets it again so observers are
        // notified.
        _valneZo.value?.addAll(result)
        // Runs before the reassignment below, so a flushed final row reaches observers in the same
        // notification.
        handleLeftoverItem()
        _valneZo.value = _valneZo.value
    }

    private fun handleLeftoverItem(){
        // A null token or the literal string "null" is treated as the end of paging; only then is
        // a held-over odd item flushed as a final row.
        if ((nextPageToken == null || "null" == nextPageToken) && leftOverItem != null) {
            _valneZo.value?.addAll(
                ListopiaStackedSectionUtils.handleLastLeftOverItem(leftOverItem!!)
            )

        }
    }

    /**
     * Skips fetching once five featured items are present; it reads the current value, which a
     * pending postValue may not have updated yet.
     */
    fun fetchFeaturedListsQuery() {
        val currFeatured = _featuredLists.value
        if (currFeatured == null || currFeatured.size < 5) {
            fetchPopularBookListsQuery()
        }
    }

    /**
     * The lock covers only launching the coroutine; the query and the token updates inside it are
     * serialized by fetchMutex.
     */
    @Synchronized
    fun fetchPopularBookListsQuery(limit: Int = 10) {
        // withLock releases the mutex in a finally block, so the early return and any exception
        // inside still unlock it.
        viewModelScope.launch(context = coroutineDispatcher) { fetchMutex.withLock {
            // A null token means the last page was reached, so nothing more is fetched.
            if (nextPageToken == null) return@launch
            // An empty token requests the first page; otherwise the stored token continues
            // from the last successful page.
            var input: PaginationInput = if (nextPageToken.isNullOrEmpty()) {
                // The first page sends an absent cursor and only the limit, which defaults to 10.
                PaginationInput(Optional.Absent, Optional.presentIfNotNull(limit))
            } else {
                PaginationInput(Optional.presentIfNotNull(nextPageToken), Optional.presentIfNotNull(limit))
            }
            try {
                var response = mobileApolloClient.query(
                    FetchPolicy.CacheFirst,
                    queryData = PopularBookListsQuery(Optional.presentIfNotNull(input))
                )
                // Tokens advance only on a response without errors, so a failed or network-errored
                // fetch retries the same page next time.
                if(response != null && !response.hasErrors()) {
                    this@ListopiaViewModel.lastPageToken = this@ListopiaViewModel.nextPageToken
                    this@ListopiaViewModel.nextPageToken =
                        response.data?.popularBookLists?.pageInfo?.nextPageToken
                    // Setting it on the main thread triggers processResponse through the observer
                    // registered in init before the next fetch reads the tokens.
                    withContext(Dispatchers.Main) { _apolloResponseForPopularBookListsQuery.value = response }
                    analyticsReporter.recordGraphQlRequestStatus("PopularBookLists", true)
                } else {
                    // A null response posts null as the error list.
                    _featuredListLoadError.postValue(response?.errors)
                    analyticsReporter.recordGraphQlRequestStatus("PopularBookLists", false)
                }
            } catch (e: ApolloNetworkException) {
                _networkError.postValue(true)
            }
        } }
    }

    /**
     * Always requests the first page, with no cursor. Without a mutex, two quick calls can both
     * post, and LiveData then delivers only the last value posted before the main thread runs.
     */
    fun fetchPopularBookListTagsQuery(limit: Int){
        viewModelScope.launch(context = coroutineDispatcher) {
            var input: PaginationInput = PaginationInput(Optional.Absent, Optional.presentIfNotNull(limit))
            try {
                var response = mobileApolloClient.query(
                    FetchPolicy.CacheFirst,
                    queryData = PopularBookListTagsQuery(Optional.presentIfNotNull(input))
                )
                if(response != null && !response.hasErrors()) {
                    _apolloResponseForPopularBookListTagsQuery.postValue(response)
                    analyticsReporter.recordGraphQlRequestStatus("PopularBookListTags", true)
                } else {
                    _popularBookListTagsLoadError.postValue(response?.errors)
                    analyticsReporter.recordGraphQlRequestStatus("PopularBookListTags", false)
                }
            } catch (e: ApolloNetworkException) {
                _networkError.postValue(true)
            }
        }
    }

    /**
     * The nextPageToken parameter shadows the property, so paging here uses only the caller's
     * token and never touches the popular-list tokens.
     */
    fun fetchBookListsByBook(bookUrl: String?, limit: Int, nextPageToken: String? = ""){
        viewModelScope.launch(context = coroutineDispatcher) {
            var input: PaginationInput = if (nextPageToken.isNullOrEmpty()) {
                PaginationInput(Optional.Absent, Optional.presentIfNotNull(limit))
            } else {
                PaginationInput(Optional.presentIfNotNull(nextPageToken), Optional.presentIfNotNull(limit))
            }
            try {
                var response = mobileApolloClient.query(
                    FetchPolicy.CacheFirst,
                    queryData = BookListsByBookQuery(bookUrl.orEmpty(), Optional.presentIfNotNull(input))
                )
                if(response != null && !response.hasErrors()) {
                    _apolloResponseForBookListsByBookQuery.postValue(response)
                    analyticsReporter.recordGraphQlRequestStatus("BookListsByBook", true)
                } else {
                    _bookListsByBookLoadError.postValue(response?.errors)
                    analyticsReporter.recordGraphQlRequestStatus("BookListsByBook", false)
                }
            } catch (e: ApolloNetworkException) {
                _networkError.postValue(true)
            }
        }
    }

    /**
     * The caller must pass the token for the next page itself; an empty or null token requests the
     * first page, and a null listTag is sent as an empty string.
     */
    fun fetchBookListsByTagQuery(listTag: String?, limit: Int, paginationToken: String?){
        viewModelScope.launch(context = coroutineDispatcher) {
            var input: PaginationInput = if (paginationToken.isNullOrEmpty()) {
                PaginationInput(Optional.Absent, Optional.presentIfNotNull(limit))
            } else {
                PaginationInput(
                    Optional.presentIfNotNull(paginationToken),
                    Optional.presentIfNotNull(limit)
                )
            }
            try {
                var response = mobileApolloClient.query(
                    FetchPolicy.CacheFirst,
                    queryData = BookListsByTagQuery(listTag.orEmpty(), Optional.presentIfNotNull(input))
                )

                if(response != null && !response.hasErrors()) {
                    _apolloResponseForBookListsByTagQuery.postValue(response)
                    analyticsReporter.recordGraphQlRequestStatus("BookListsByTag", true)
                } else {
                    _bookListByTagLoadError.postValue(response?.errors)
                    analyticsReporter.recordGraphQlRequestStatus("BookListsByTag", false)
                }
            } catch (e: ApolloNetworkException) {
                _networkError.postValue(true)
            }
        }
    }

    fun getApolloResponseForPopularBookListsQuery(): LiveData<ApolloResponse<PopularBookListsQuery.Data>?> = _apolloResponseForPopularBookListsQuery

    fun getFeaturedListLoadError(): LiveData<List<Error>> = _featuredListLoadError

    fun getPopularBookListTagsLoadError(): LiveData<List<Error>> = _popularBookListTagsLoadError

    /**
     * Returns the mutable holder, so callers can also set values on it directly.
     */
    fun getApolloResponseForPopularBookListTagsQuery(): MutableLiveData<ApolloResponse<PopularBookListTagsQuery.Data>> = _apolloResponseForPopularBookListTagsQuery

    fun getApolloResponseForBookListsByBookQuery(): MutableLiveData<ApolloResponse<BookListsByBookQuery.Data>> = _apolloResponseForBookListsByBookQuery

    fun getBookListsByBookLoadError(): LiveData<List<Error>> = _bookListsByBookLoadError

    fun getApolloResponseForBookListsByTagQuery(): MutableLiveData<ApolloResponse<BookListsByTagQuery.Data>> = _apolloResponseForBookListsByTagQuery

    fun getBookListByTagLoadError(): LiveData<List<Error>> = _bookListByTagLoadError

    init {
        // Registered without a lifecycle owner, so every value set on the holder reaches
        // processResponse on the main thread.
        _apolloResponseForPopularBookListsQuery.observeForever { response ->
            processResponse(response)
        }
    }

    /**
     * Ignores modelClass and always builds a ListopiaViewModel from the three held dependencies;
     * the cast to T is unchecked, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    class ListopiaViewModelFactory(
        private val coroutineDispatcher: CoroutineDispatcher,
        private val mobileApolloClient: MobileApolloClient,
        private val analyticsReporter: AnalyticsReporter
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ListopiaViewModel(coroutineDispatcher, mobileApolloClient, analyticsReporter) as T
        }
    }
}
